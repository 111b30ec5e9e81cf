// Stands in for DBFlow 4's Delete (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql.language;

public final class Delete {
  Delete() {
  }

  public <T> From<T> from(Class<T> table) {
    return new From<>("DELETE", table);
  }
}
