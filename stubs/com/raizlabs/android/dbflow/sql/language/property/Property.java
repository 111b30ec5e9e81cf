// Stands in for DBFlow 4's Property (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
  private final String columnName;

  /**
   * The table is dropped here; DBFlow's Property keeps it.
   */
  public Property(Class<?> table, String columnName) {
    this.columnName = columnName;
  }

  public Operator<T> eq(T value) {
    return new Operator<>(columnName, value);
  }
}
