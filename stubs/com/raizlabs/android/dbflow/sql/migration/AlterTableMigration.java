// Stands in for DBFlow 4's AlterTableMigration (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql.migration;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/** Adds columns to a model's table; a column the table already has is left alone. */
public class AlterTableMigration<T> implements Migration {
  private final Class<T> table;
  private final Map<String, SQLiteType> columns = new LinkedHashMap<>();

  public AlterTableMigration(Class<T> table) {
    this.table = table;
  }

  /** Subclasses declare their columns here. */
  @Override
  public void onPreMigrate() {
  }

  /**
   * This stub's addColumn returns nothing, unlike DBFlow 4's, which returns the migration itself
   * so that several addColumn calls can be chained.
   */
  public void addColumn(SQLiteType type, String columnName) {
    columns.put(columnName, type);
  }

  @Override
  public void migrate(DatabaseWrapper database) {
    String tableName = FlowManager.getModelAdapter(table).getTableName();
    Set<String> existing = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + tableName + ")", null)) {
      int name = cursor.getColumnIndexOrThrow("name");
      while (cursor.moveToNext()) {
        existing.add(cursor.getString(name));
      }
    }
    for (Map.Entry<String, SQLiteType> column : columns.entrySet()) {
      if (!existing.contains(column.getKey())) {
        database.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + QueryBuilder.quoteIfNeeded(column.getKey()) + " " + column.getValue().name());
      }
    }
  }
}
