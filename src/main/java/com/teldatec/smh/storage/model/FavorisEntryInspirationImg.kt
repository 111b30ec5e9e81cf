/*
 * Stores one image url of an inspiration entry per row. The autoincrement id lets several urls
 * share one idEntryInspiration, and getUrlImages fetches rows by that value.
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
class FavorisEntryInspirationImg : BaseModel {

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
    var urlImage: String? = null

    constructor() : super()

    constructor(idEntryInspiration: Int, urlImage: String?) {
        this.idEntryInspiration = idEntryInspiration
        this.urlImage = urlImage
    }

}
