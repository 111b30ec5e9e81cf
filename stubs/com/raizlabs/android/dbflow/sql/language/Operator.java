// Stands in for DBFlow 4's Operator (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

/** column = value, with the bare column name so it applies to whichever table the query reads. */
public final class Operator<T> implements SQLOperator {
  private final String columnName;
  private final T value;

  public Operator(String columnName, T value) {
    this.columnName = columnName;
    this.value = value;
  }

  @Override
  public void appendConditionToQuery(StringBuilder sql, List<String> args) {
    if (value == null) {
      sql.append(QueryBuilder.quoteIfNeeded(columnName)).append(" IS NULL");
    } else {
      sql.append(QueryBuilder.quoteIfNeeded(columnName)).append("=?");
      args.add(String.valueOf(value));
    }
  }
}
