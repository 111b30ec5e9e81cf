// Stands in for DBFlow 4's FlowManager (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

public final class FlowManager {
  /** Written by the app's build: registers each database definition and its table adapters. */
  private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

  private static Context context;
  private static DatabaseHolder holder;

  private FlowManager() {
  }

  /** Loads the generated holder; each database file is opened (created or migrated) on first use. */
  public static synchronized void init(FlowConfig config) {
    try {
      holder = (DatabaseHolder) Class.forName(HOLDER_CLASS).getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot load " + HOLDER_CLASS, e);
    }
    context = config.context;
  }

  public static Context getContext() {
    if (context == null) {
      throw new IllegalStateException("FlowManager.init has not been called");
    }
    return context;
  }

  public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
    DatabaseDefinition database = holder == null ? null : holder.getDatabaseForTable(table);
    if (database == null) {
      // DBFlow throws InvalidDBConfiguration here; this stub throws IllegalArgumentException.
      throw new IllegalArgumentException("No database holds " + table.getName() + "; was FlowManager.init called?");
    }
    return database;
  }

  public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
    return getDatabaseForTable(table).getModelAdapterForTable(table);
  }
}
