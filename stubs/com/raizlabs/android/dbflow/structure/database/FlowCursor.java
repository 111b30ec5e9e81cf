// Stands in for DBFlow 4's FlowCursor (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/** Reads columns by name; a missing or NULL column gives 0, 0L or null. */
public final class FlowCursor extends CursorWrapper {
  public FlowCursor(Cursor cursor) {
    super(cursor);
  }

  private int present(String columnName) {
    int index = getColumnIndex(columnName);
    return index != -1 && !isNull(index) ? index : -1;
  }

  public int getIntOrDefault(String columnName) {
    int index = present(columnName);
    return index == -1 ? 0 : getInt(index);
  }

  public long getLongOrDefault(String columnName) {
    int index = present(columnName);
    return index == -1 ? 0L : getLong(index);
  }

  public String getStringOrDefault(String columnName) {
    int index = present(columnName);
    return index == -1 ? null : getString(index);
  }
}
