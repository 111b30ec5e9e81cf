/*
 * Persists a favourite product as one flat row keyed by idMustHaveProduct, with its category
 * stored inline in the category-prefixed columns. String columns are nullable and integer columns
 * default to 0. The full constructor stamps createTime with the current epoch milliseconds; the
 * id-only and no-argument constructors leave it at 0. The key is also exposed through explicit get
 * and set functions.
 */
package com.teldatec.smh.storage.model

import com.teldatec.smh.storage.database.ProfileDatabase
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel

import java.util.Date

@Table(
        database = ProfileDatabase::class
)
class FavorisMustHaveProduct : BaseModel {

    @PrimaryKey
    @JvmField
    var idMustHaveProduct: Int = 0

    @Column
    @JvmField
    var country: Int = 0

    @Column
    @JvmField
    var ean: String? = null

    @Column
    @JvmField
    var imageUrl: String? = null

    @Column
    @JvmField
    var locale: Int = 0

    @Column
    @JvmField
    var name: String? = null

    @Column
    @JvmField
    var parentId: String? = null

    @Column
    @JvmField
    var productUrl: String? = null

    @Column
    @JvmField
    var puid: String? = null

    @Column
    @JvmField
    var categoryCountry: Int = 0

    @Column
    @JvmField
    var categoryCuid: String? = null

    @Column
    @JvmField
    var categoryId: Int = 0

    @Column
    @JvmField
    var categoryLocale: Int = 0

    @Column
    @JvmField
    var categoryName: String? = null

    @Column
    @JvmField
    var categoryUrl: String? = null

    @Column
    @JvmField
    var createTime: Long = 0

    constructor() : super()

    /**
     * Only the key is set; every other field keeps its default of null or 0.
     */
    constructor(idMustHaveProduct: Int) : super() {
        this.idMustHaveProduct = idMustHaveProduct
    }

    constructor(idMustHaveProduct: Int,
                country: Int,
                ean: String?,
                imageUrl: String?,
                locale: Int,
                name: String?,
                parentId: String?,
                productUrl: String?,
                puid: String?,
                categoryCountry: Int,
                categoryCuid: String?,
                categoryId: Int,
                categoryLocale: Int,
                categoryName: String?,
                categoryUrl: String?) : super() {
        this.idMustHaveProduct = idMustHaveProduct
        this.country = country
        this.ean = ean
        this.imageUrl = imageUrl
        this.locale = locale
        this.name = name
        this.parentId = parentId
        this.productUrl = productUrl
        this.puid = puid
        this.categoryCountry = categoryCountry
        this.categoryCuid = categoryCuid
        this.categoryId = categoryId
        this.categoryLocale = categoryLocale
        this.categoryName = categoryName
        this.categoryUrl = categoryUrl
        // createTime is epoch milliseconds taken at construction, so each call to this constructor
        // gets a new value.
        createTime = Date().time
    }

    fun getIdMustHaveProduct(): Long {
        return idMustHaveProduct.toLong()
    }

    fun setIdMustHaveProduct(idMustHaveProduct: Int) {
        this.idMustHaveProduct = idMustHaveProduct
    }
}
