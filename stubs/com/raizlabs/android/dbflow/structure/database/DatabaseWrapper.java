// Stands in for DBFlow 4's DatabaseWrapper (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** An open SQLite database. */
public final class DatabaseWrapper {
  private final SQLiteDatabase database;

  public DatabaseWrapper(SQLiteDatabase database) {
    this.database = database;
  }

  public DatabaseStatement compileStatement(String sql) {
    return new DatabaseStatement(database.compileStatement(sql));
  }

  public Cursor rawQuery(String sql, String[] args) {
    return database.rawQuery(sql, args);
  }

  public void execSQL(String sql) {
    database.execSQL(sql);
  }
}
