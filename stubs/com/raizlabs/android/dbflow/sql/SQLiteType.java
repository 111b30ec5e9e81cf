// Stands in for DBFlow 4's SQLiteType (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
  INTEGER, REAL, TEXT
}
