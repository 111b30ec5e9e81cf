// Stands in for DBFlow 4's SQLite query entry point (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql.language;

public final class SQLite {
  private SQLite() {
  }

  public static Select select() {
    return new Select("SELECT *");
  }

  public static Select selectCountOf() {
    return new Select("SELECT COUNT(*)");
  }

  public static Delete delete() {
    return new Delete();
  }

  public static <T> From<T> delete(Class<T> table) {
    return new From<>("DELETE", table);
  }
}
