// Stands in for DBFlow 4's DatabaseHolder (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

public abstract class DatabaseHolder {
  private final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

  void putDatabaseForTable(Class<?> table, DatabaseDefinition database) {
    databaseForTable.put(table, database);
  }

  DatabaseDefinition getDatabaseForTable(Class<?> table) {
    return databaseForTable.get(table);
  }
}
