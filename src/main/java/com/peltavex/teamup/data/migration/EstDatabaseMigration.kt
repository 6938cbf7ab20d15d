/*
 * Migration entry point taking a SQLCipher database and the schema version being upgraded from.
 */
package com.peltavex.teamup.data.migration

import net.sqlcipher.database.SQLiteDatabase

object EstDatabaseMigration {
    fun migrate(db: SQLiteDatabase, oldVersion: Int) {
    }
}
