/*
 * Adds the content, description, idLocale, idCountry, title, urlRedir and createTime columns to
 * the existing FavorisEntryInspiration table. Rows that were there before the change hold null in
 * each new column.
 */
package com.teldatec.smh.storage.migration

import com.teldatec.smh.storage.model.FavorisEntryInspiration
import com.raizlabs.android.dbflow.sql.SQLiteType
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration

class Migration2(table: Class<FavorisEntryInspiration>) : AlterTableMigration<FavorisEntryInspiration>(table) {

    /**
     * DBFlow's AlterTableMigration runs the columns queued in onPreMigrate as ALTER TABLE ADD
     * COLUMN statements, so they must be registered here.
     */
    override fun onPreMigrate() {
        with(this) {
            addColumn(SQLiteType.TEXT, "content")
            addColumn(SQLiteType.TEXT, "description")
            addColumn(SQLiteType.INTEGER, "idLocale")
            addColumn(SQLiteType.INTEGER, "idCountry")
            addColumn(SQLiteType.TEXT, "title")
            addColumn(SQLiteType.TEXT, "urlRedir")
            addColumn(SQLiteType.REAL, "createTime")
        }
    }
}
