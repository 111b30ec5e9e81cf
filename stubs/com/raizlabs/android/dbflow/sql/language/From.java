// Stands in for DBFlow 4's From/Where query stages (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** A query on one table: verb FROM table [WHERE conditions joined with AND]. */
public final class From<T> {
  private final String verb;
  private final Class<T> table;
  private final OperatorGroup conditions = OperatorGroup.clause();

  From(String verb, Class<T> table) {
    this.verb = verb;
    this.table = table;
  }

  public From<T> where(SQLOperator... operators) {
    for (SQLOperator operator : operators) {
      conditions.and(operator);
    }
    return this;
  }

  private String sql(String verb, List<String> args) {
    StringBuilder sql = new StringBuilder(verb).append(" FROM ").append(FlowManager.getModelAdapter(table).getTableName());
    if (!conditions.isEmpty()) {
      conditions.appendConditionToQuery(sql.append(" WHERE "), args);
    }
    return sql.toString();
  }

  private DatabaseWrapper database() {
    return FlowManager.getDatabaseForTable(table).getWritableDatabase();
  }

  public List<T> queryList() {
    return query("");
  }

  public T querySingle() {
    List<T> list = query(" LIMIT 1");
    return list.isEmpty() ? null : list.get(0);
  }

  private List<T> query(String suffix) {
    ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
    // Condition values are bound as string arguments to ? placeholders here, whereas DBFlow writes
    // them into the SQL text itself.
    List<String> args = new ArrayList<>();
    String sql = sql(verb, args) + suffix;
    List<T> models = new ArrayList<>();
    try (FlowCursor cursor = new FlowCursor(database().rawQuery(sql, args.toArray(new String[0])))) {
      while (cursor.moveToNext()) {
        T model = adapter.newInstance();
        adapter.loadFromCursor(cursor, model);
        models.add(model);
      }
    }
    return models;
  }

  /** True when at least one row matches. */
  public boolean hasData(DatabaseWrapper wrapper) {
    List<String> args = new ArrayList<>();
    String sql = sql("SELECT COUNT(*)", args);
    try (Cursor cursor = wrapper.rawQuery(sql, args.toArray(new String[0]))) {
      return cursor.moveToFirst() && cursor.getLong(0) > 0;
    }
  }

  /** Runs a DELETE and returns the number of rows removed. */
  public long executeUpdateDelete() {
    List<String> args = new ArrayList<>();
    DatabaseStatement statement = database().compileStatement(sql(verb, args));
    try {
      for (int i = 0; i < args.size(); i++) {
        statement.bindStringOrNull(i + 1, args.get(i));
      }
      return statement.executeUpdateDelete();
    } finally {
      statement.close();
    }
  }

  public void execute() {
    executeUpdateDelete();
  }
}
