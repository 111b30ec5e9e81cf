/*
 * Stores one category string of an inspiration entry per row. The autoincrement id lets several
 * rows share one idEntryInspiration, and getCategories filters on that column.
 */
package com.teldatec.smh.storage.model

import com.teldatec.smh.storage.database.ProfileDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(
        database = ProfileDatabase::class
)

class FavorisEntryInspirationCat : BaseModel {

    @PrimaryKey(autoincrement = true)
    @JvmField
    var id: Int = 0

    /**
     * Holds the parent entry's key. No foreign key is declared, so rows are tied to their entry
     * only by matching values.
     */
    @Column
    @JvmField
    var idEntryInspiration: Int = 0

    @Column
    @JvmField
    var category: String? = null

    constructor() : super()

    constructor(idEntryInspiration: Int, category: String?) : super() {
        this.idEntryInspiration = idEntryInspiration
        this.category = category
    }
}
