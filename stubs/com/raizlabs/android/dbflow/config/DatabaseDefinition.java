// Stands in for DBFlow 4's DatabaseDefinition (com.raizlabs.android.dbflow:dbflow), not served on Maven Central.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** One SQLite file, getDatabaseName() + ".db", opened at getDatabaseVersion(). */
public abstract class DatabaseDefinition {
  private final Map<Class<?>, ModelAdapter<?>> adapters = new LinkedHashMap<>();
  private final TreeMap<Integer, List<Migration>> migrations = new TreeMap<>();
  private DatabaseWrapper database;

  protected void addModelAdapter(ModelAdapter<?> adapter, DatabaseHolder holder) {
    adapters.put(adapter.getModelClass(), adapter);
    holder.putDatabaseForTable(adapter.getModelClass(), this);
  }

  /** The migration runs when an existing file is upgraded past toVersion - 1. */
  protected void addMigration(int toVersion, Migration migration) {
    List<Migration> list = migrations.get(toVersion);
    if (list == null) {
      list = new ArrayList<>();
      migrations.put(toVersion, list);
    }
    list.add(migration);
  }

  public abstract Class<?> getAssociatedDatabaseClassFile();

  public abstract boolean isForeignKeysSupported();

  /**
   * This flag and backupEnabled are never read in this stub, while DBFlow uses them for integrity
   * checks and a backup copy of the file.
   */
  public abstract boolean areConsistencyChecksEnabled();

  public abstract boolean backupEnabled();

  public abstract int getDatabaseVersion();

  public abstract String getDatabaseName();

  @SuppressWarnings("unchecked")
  public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
    return (ModelAdapter<T>) adapters.get(table);
  }

  public synchronized DatabaseWrapper getWritableDatabase() {
    if (database == null) {
      SQLiteOpenHelper helper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", null, getDatabaseVersion()) {
        @Override
        public void onConfigure(SQLiteDatabase db) {
          db.setForeignKeyConstraintsEnabled(isForeignKeysSupported());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
          createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
          // Tables added since oldVersion are created whole; the migrations then alter the older ones.
          createTables(db);
          DatabaseWrapper wrapper = new DatabaseWrapper(db);
          for (List<Migration> list : migrations.subMap(oldVersion, false, newVersion, true).values()) {
            for (Migration migration : list) {
              // Only onPreMigrate and migrate are called here, unlike DBFlow, which also calls
              // onPostMigrate after migrate.
              migration.onPreMigrate();
              migration.migrate(wrapper);
            }
          }
        }
      };
      database = new DatabaseWrapper(helper.getWritableDatabase());
    }
    return database;
  }

  private void createTables(SQLiteDatabase db) {
    for (ModelAdapter<?> adapter : adapters.values()) {
      db.execSQL(adapter.getCreationQuery());
    }
  }
}
