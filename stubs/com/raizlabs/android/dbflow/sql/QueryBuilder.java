// Stands in for DBFlow 4's QueryBuilder (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql;

public final class QueryBuilder {
  private QueryBuilder() {
  }

  /** Wraps a name in back-ticks unless it already is. */
  public static String quoteIfNeeded(String name) {
    // A null name throws here; DBFlow returns it unchanged.
    return name.startsWith("`") && name.endsWith("`") ? name : "`" + name + "`";
  }
}
