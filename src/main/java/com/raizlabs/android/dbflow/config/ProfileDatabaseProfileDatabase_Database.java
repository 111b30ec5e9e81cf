/*
 * Registers the profile database's six table adapters and two schema migrations with DBFlow, and
 * reports fixed settings: name "profile_db", version 6, and foreign keys, consistency checks and
 * backups all off. The constructor adds each adapter to the shared holder before mapping the
 * migrations to their versions.
 */
package com.raizlabs.android.dbflow.config;

import com.teldatec.smh.storage.database.ProfileDatabase;
import com.teldatec.smh.storage.migration.Migration2;
import com.teldatec.smh.storage.migration.Migration3;
import com.teldatec.smh.storage.model.FavorisEntryInspiration;
import com.teldatec.smh.storage.model.FavorisEntryInspirationCat_Table;
import com.teldatec.smh.storage.model.FavorisEntryInspirationImg_Table;
import com.teldatec.smh.storage.model.FavorisEntryInspiration_Table;
import com.teldatec.smh.storage.model.FavorisMustHaveProduct_Table;
import com.teldatec.smh.storage.model.FavorisStore_Table;
import com.teldatec.smh.storage.model.SavedMyLook;
import com.teldatec.smh.storage.model.SavedMyLook_Table;

/**
 * This is generated code. Please do not modify
 * This is the connecting class between the table models and the database.
 */
public final class ProfileDatabaseProfileDatabase_Database extends DatabaseDefinition {
  public ProfileDatabaseProfileDatabase_Database(DatabaseHolder holder) {
    // Each adapter is built with this definition as its owning database and also registered in the
    // holder.
    addModelAdapter(new FavorisEntryInspirationCat_Table(this), holder);
    addModelAdapter(new FavorisEntryInspirationImg_Table(this), holder);
    addModelAdapter(new FavorisEntryInspiration_Table(this), holder);
    addModelAdapter(new FavorisMustHaveProduct_Table(this), holder);
    addModelAdapter(new FavorisStore_Table(this), holder);
    addModelAdapter(new SavedMyLook_Table(this), holder);

    // Migrations
    addMigration(6, new Migration3(SavedMyLook.class));
    // Migration2 is keyed to version 5 and Migration3 to version 6; neither key exceeds the
    // version this class reports.
    addMigration(5, new Migration2(FavorisEntryInspiration.class));
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return ProfileDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // This must stay at or above the highest migration key registered above, currently 6.
    return 6;
  }

  @Override
  public final String getDatabaseName() {
    return "profile_db";
  }
}
