package com.peltavex.teamup.util

import android.database.SQLException
import net.sqlcipher.Cursor
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteStatement

class UserInfoInsertHelper(
    private val mDb: SQLiteDatabase, private val mTableName: String, private val rowCount: Int
) {
    /**
     * Maps each column name to its 1-based position in table_info order; buildSQL fills it.
     */
    private var mColumns: HashMap<String, Int>? = null
    private var mInsertSQL: String? = null
    private var mInsertStatement: SQLiteStatement? = null
    private var mReplaceStatement: SQLiteStatement? = null
    private var mPreparedStatement: SQLiteStatement? = null
    /**
     * Last parameter index handed out; every bind pre-increments it, so the first value goes to
     * parameter 1, matching SQLite's 1-based parameters.
     */
    private var bindIndex = 0
    /**
     * 1-based column positions that the replace statement writes as '' in every row, so callers
     * skip binding those columns.
     */
    private val ignoreElementIndexes = HashSet<Int>()
    private fun buildSQL(rowCount: Int) {
        val sb = StringBuilder(128)
        sb.append("INSERT INTO ")
        sb.append(mTableName)
        sb.append(" (")
        val sbv = StringBuilder(128)
        sbv.append("VALUES")
        var cur: Cursor? = null
        var i = 1
        try {
            cur = mDb.rawQuery("PRAGMA table_info($mTableName)", null)
            mColumns = HashMap(cur.count)
            val oneRowValues = StringBuilder()
            oneRowValues.append("(")
            while (cur.moveToNext()) {
                val columnName = cur.getString(TABLE_INFO_PRAGMA_COLUMNNAME_INDEX)
                mColumns!![columnName] = i
                sb.append("'").append(columnName).append("'")
                // Ignored positions get an empty string literal instead of a placeholder; the set
                // is read only here, and the text is rebuilt whenever a statement is compiled.
                if (ignoreElementIndexes.contains(i)) {
                    oneRowValues.append("''")
                } else oneRowValues.append("?")
                sb.append(if (i == cur.count) ") " else ", ")
                oneRowValues.append(if (i == cur.count) "), " else ", ")
                i += 1
            }
            // Example: two columns and rowCount 2 give VALUES(?, ?), (?, ?), and the next line
            // turns that final comma into a semicolon.
            for (i in 0 until rowCount) sbv.append(oneRowValues)
            sbv.replace(sbv.length - 2, sbv.length - 1, ";")
        } finally {
            cur?.close()
        }
        sb.append(sbv)
        mInsertSQL = sb.toString()
    }

    private fun getStatement(allowReplace: Boolean): SQLiteStatement {
        return if (allowReplace) {
            if (mReplaceStatement == null) {
                buildSQL(rowCount)
                // substring(6) drops the leading INSERT, so the text becomes INSERT OR REPLACE
                // INTO followed by the rest.
                val replaceSQL = StringBuilder().append("INSERT OR REPLACE").append(mInsertSQL!!.substring(6)).toString()
                mReplaceStatement = mDb.compileStatement(replaceSQL)
            }
            mReplaceStatement!!
        } else {
            if (mInsertStatement == null) {
                // The insert statement is built with the ignore set emptied, so it has a
                // placeholder for every column; the set is then put back for replace.
                val ignored = ignoreElementIndexes.toList()
                ignoreElementIndexes.clear()
                buildSQL(rowCount)
                ignoreElementIndexes.addAll(ignored)
                mInsertStatement = mDb.compileStatement(mInsertSQL)
            }
            mInsertStatement!!
        }
    }

    fun getColumnIndex(key: String): Int {
        getStatement(false)
        return mColumns!![key] ?: throw IllegalArgumentException("column '$key' is invalid")
    }

    private fun getBindIndex(): Int {
        return ++bindIndex
    }

    fun bind(value: Double) {
        mPreparedStatement!!.bindDouble(getBindIndex(), value)
    }

    fun bind(value: Float) {
        mPreparedStatement!!.bindDouble(getBindIndex(), value.toDouble())
    }

    fun bind(value: Long) {
        mPreparedStatement!!.bindLong(getBindIndex(), value)
    }

    fun bind(value: Int) {
        mPreparedStatement!!.bindLong(getBindIndex(), value.toLong())
    }

    fun bind(value: Boolean) {
        mPreparedStatement!!.bindLong(getBindIndex(), if (value) 1 else 0.toLong())
    }

    fun bindNull() {
        mPreparedStatement!!.bindNull(getBindIndex())
    }

    fun bind(value: ByteArray?) {
        if (value == null) mPreparedStatement!!.bindNull(getBindIndex())
        else mPreparedStatement!!.bindBlob(getBindIndex(), value)
    }

    fun bind(value: String?) {
        if (value == null) mPreparedStatement!!.bindNull(getBindIndex())
        else mPreparedStatement!!.bindString(getBindIndex(), value)
    }

    fun execute(): Long {
        // Only prepareForInsert and prepareForReplace set the statement, and the finally block
        // below clears it, so each execute needs a fresh prepare.
        checkNotNull(mPreparedStatement) { "you must prepare this inserter before calling execute" }
        return try {
            // Returns the new row id; an android.database.SQLException becomes -1.
            mPreparedStatement!!.executeInsert()
        } catch (e: SQLException) {
            -1L
        } finally {
            mPreparedStatement = null
        }
    }

    private fun prepareCommon() {
        bindIndex = 0
    }

    fun prepareForInsert() {
        prepareCommon()
        mPreparedStatement = getStatement(false)
        // Clears values left on the cached statement by the previous execute.
        mPreparedStatement!!.clearBindings()
    }

    fun prepareForReplace(ignoreColumns: List<Int>) {
        setIgnoreColumns(ignoreColumns)
        prepareCommon()
        mPreparedStatement = getStatement(true)
        mPreparedStatement!!.clearBindings()
    }

    private fun setIgnoreColumns(ignoreColumns: List<Int>) {
        // Only a changed set drops the cached replace statement, so repeating the same ignore list
        // reuses the compiled one.
        if (ignoreElementIndexes != ignoreColumns.toSet()) {
            ignoreElementIndexes.clear()
            ignoreElementIndexes.addAll(ignoreColumns)
            mReplaceStatement?.close()
            mReplaceStatement = null
        }
    }

    /**
     * Calls howToBind on each value in order; the lambda is expected to call a bind overload,
     * which advances the parameter index.
     */
    fun <T> bindRow(values: Iterable<T>, howToBind: (T) -> Unit) {
        for (value in values) {
            howToBind.invoke(value)
        }
    }

    fun close() {
        ignoreElementIndexes.clear()
        if (mInsertStatement != null) {
            mInsertStatement!!.close()
            mInsertStatement = null
        }
        if (mReplaceStatement != null) {
            mReplaceStatement!!.close()
            mReplaceStatement = null
        }
        mInsertSQL = null
        mColumns = null
    }

    companion object {
        const val TABLE_INFO_PRAGMA_COLUMNNAME_INDEX = 1
        const val TABLE_INFO_PRAGMA_DEFAULT_INDEX = 4
    }
}
