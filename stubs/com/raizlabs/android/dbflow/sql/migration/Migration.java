// Stands in for DBFlow 4's Migration (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** A step of a database upgrade, run inside the upgrade's transaction. */
public interface Migration {
  void onPreMigrate();

  void migrate(DatabaseWrapper database);
}
