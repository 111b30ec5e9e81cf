package com.teldatec.smh.storage.model

import com.teldatec.smh.storage.database.ProfileDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(
        database = ProfileDatabase::class
)
/**
 * A favourite salon: its id, name and picture url, plus the whole store as JSON so the favourite
 * list can be shown without the network.
 */
class FavorisStore : BaseModel {

    /**
     * The salon id is the primary key, so each salon has at most one row.
     */
    @PrimaryKey
    @JvmField
    var idStore: Int = 0

    @Column
    @JvmField
    var name: String? = null

    @Column
    @JvmField
    var url: String? = null

    @Column
    @JvmField
    var leadFormanceStoreJSON: String? = null

    /**
     * DBFlow uses this no-argument constructor to build rows when it loads them.
     */
    constructor() : super()

    constructor(idStore: Int, name: String?, url: String?, leadFormanceStoreJSON: String?) : super() {
        this.idStore = idStore
        this.name = name
        this.url = url
        this.leadFormanceStoreJSON = leadFormanceStoreJSON
    }
}
