/*
 * Persists a favourite inspiration entry in the profile database as a row keyed by
 * idEntryInspiration. Its categories and image urls are not columns; they live as child rows in
 * their own tables that share idEntryInspiration. The two getters load those rows on demand and
 * keep the result in the fields. The full constructor stamps createTime with the current epoch
 * milliseconds, while the no-argument constructor leaves it at 0.
 */
package com.teldatec.smh.storage.model

import com.teldatec.smh.storage.database.ProfileDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel

import java.util.Date

@Table(
        database = ProfileDatabase::class
)
class FavorisEntryInspiration : BaseModel {

    @PrimaryKey
    @JvmField
    var idEntryInspiration: Int = 0

    @Column
    @JvmField
    var content: String? = null

    @Column
    @JvmField
    var description: String? = null

    @Column
    @JvmField
    var idLocale: Int = 0

    @Column
    @JvmField
    var idCountry: Int = 0

    @Column
    @JvmField
    var title: String? = null

    @Column
    @JvmField
    var urlRedir: String? = null

    @Column
    @JvmField
    var createTime: Long = 0

    /**
     * Not annotated as a column, so it is held only in memory. It stays null until the constructor
     * sets it or getCategories fills it.
     */
    @JvmField
    var categories : List<FavorisEntryInspirationCat>? = null

    @JvmField
    var urlImages : List<FavorisEntryInspirationImg>? = null

    // Loads the categories from the database when none are held yet
    fun getCategories(): List<FavorisEntryInspirationCat> {
        // An empty list is treated the same as null, so an entry with no categories runs the query
        // again on every call.
        if (categories == null || categories!!.isEmpty())
        {
             categories = SQLite.select()
                    .from(FavorisEntryInspirationCat::class.java)
                    .where(FavorisEntryInspirationCat_Table.idEntryInspiration.eq(idEntryInspiration))
                    .queryList()
        }
        return categories!!
    }

    // Loads the image urls from the database when none are held yet
    fun getUrlImages(): List<FavorisEntryInspirationImg> {
        // Same caching rule as getCategories: a null or empty list triggers a query for this
        // entry's image rows.
        if (urlImages == null || urlImages!!.isEmpty())
        {
            urlImages = SQLite.select()
                    .from(FavorisEntryInspirationImg::class.java)
                    .where(FavorisEntryInspirationCat_Table.idEntryInspiration.eq(idEntryInspiration))
                    .queryList()
        }
        return urlImages!!
    }

    constructor() : super()

    constructor(idEntryInspiration: Int,
                content: String?,
                description: String?,
                idLocale: Int,
                idCountry: Int,
                title: String?,
                urlRedir: String?,
                categories: List<FavorisEntryInspirationCat>?,
                urlImages: List<FavorisEntryInspirationImg>?) : super() {
        this.idEntryInspiration = idEntryInspiration
        this.content = content
        this.description = description
        this.idLocale = idLocale
        this.idCountry = idCountry
        this.title = title
        this.urlRedir = urlRedir
        this.categories = categories
        this.urlImages = urlImages
        // Epoch milliseconds at construction time, so building the object again gives a new
        // timestamp.
        createTime = Date().time
    }
}
