/*
 * Fluent builder for one SQLCipher query. bind() ties it to a database, the setters fill fields in
 * any order, and build() passes them all to SQLiteDatabase.query and returns the cursor. The
 * caller must close that cursor.
 */
package com.peltavex.teamup.data.sqlite;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

/**
 * Collects the parts of a query on one table and runs it with SQLiteDatabase.query. Values go in
 * through setSelectionArgs as ? parameters.
 */
public class QueryBuilder {

    private final SQLiteDatabase db;
    /**
     * Defaults to false, so duplicate rows are kept unless setDistinct(true) is called.
     */
    private boolean distinct = false;
    private String table;
    private String[] columns;
    /**
     * A WHERE clause without the keyword, such as "team = ? AND seq > ?". Its ? marks take the
     * selectionArgs values in order, and null matches every row.
     */
    private String selection;
    private String[] selectionArgs;
    /**
     * orderBy and limit are raw SQL fragments such as "seq DESC" and "20", and null leaves the
     * clause out.
     */
    private String orderBy;
    private String limit;

    private QueryBuilder(SQLiteDatabase db) {
        this.db = db;
    }

    public static QueryBuilder bind(SQLiteDatabase db) {
        return new QueryBuilder(db);
    }

    public QueryBuilder setDistinct(boolean distinct) {
        this.distinct = distinct;
        return this;
    }

    public QueryBuilder setTable(String table) {
        this.table = table;
        return this;
    }

    /**
     * Null (the default) selects every column.
     */
    public QueryBuilder setColumns(String[] columns) {
        this.columns = columns;
        return this;
    }

    public QueryBuilder setSelection(String selection) {
        this.selection = selection;
        return this;
    }

    public QueryBuilder setSelectionArgs(String[] selectionArgs) {
        this.selectionArgs = selectionArgs;
        return this;
    }

    public QueryBuilder setOrderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public QueryBuilder setLimit(String limit) {
        this.limit = limit;
        return this;
    }

    public Cursor build() {
        // Group-by and having are always passed as null, so queries built here cannot use them.
        return db.query(distinct, table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }
}
