/*
 * Adds creationDate, the three text columns, extraHairStyleId and idSavedMyLook to the existing
 * SavedMyLook table. name and imgPath are not added here.
 */
package com.teldatec.smh.storage.migration

import com.teldatec.smh.storage.model.SavedMyLook
import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

class Migration3(table: Class<SavedMyLook>) : AlterTableMigration<SavedMyLook>(table) {
    override fun onPreMigrate() {
        super.onPreMigrate()
        // SQLite fills each added column with null on rows that existed before the migration, the
        // integer columns included.
        addColumn(SQLiteType.TEXT, "creationDate")
        addColumn(SQLiteType.TEXT, "hairStyleText")
        addColumn(SQLiteType.TEXT, "hairColorText")
        addColumn(SQLiteType.TEXT, "generalText")
        addColumn(SQLiteType.INTEGER, "extraHairStyleId")
        addColumn(SQLiteType.INTEGER, "idSavedMyLook")
    }
}
