package com.raizlabs.android.dbflow.config;

/**
 * In the form DBFlow's annotation processor generates: FlowManager.init loads this class by name,
 * and each database definition it builds registers its tables here.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    // Built only for the side effect of registering its tables in this holder, so the result is
    // dropped.
    new ProfileDatabaseProfileDatabase_Database(this);
  }
}
