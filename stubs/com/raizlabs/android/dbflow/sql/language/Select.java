// Stands in for DBFlow 4's Select (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql.language;

public final class Select {
  private final String verb;

  Select(String verb) {
    this.verb = verb;
  }

  public <T> From<T> from(Class<T> table) {
    return new From<>(verb, table);
  }
}
