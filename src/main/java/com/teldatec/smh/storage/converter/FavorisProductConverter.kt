/*
 * Maps a domain Product to the flat FavorisMustHaveProduct row and back, either to a Product or to
 * a ProductEntryInspiration. The product's Category is spread over the category-prefixed columns
 * on the way in and rebuilt from them on the way out, and the integer category id also becomes the
 * string categoryId. The two read paths differ: the Product path replaces null strings with "" and
 * drops createTime, while the ProductEntryInspiration path passes nullable values through
 * unchanged and keeps createTime.
 */
package com.teldatec.smh.storage.converter

import com.teldatec.smh.domain.Category
import com.teldatec.smh.domain.Product
import com.teldatec.smh.domain.ProductEntryInspiration
import com.teldatec.smh.storage.model.FavorisMustHaveProduct

object FavorisProductConverter {

    /**
     * Uses the full row constructor, so createTime is stamped with the current time on every
     * conversion.
     */
    fun convertToStorage(product: Product) = FavorisMustHaveProduct(
            idMustHaveProduct = product.id,
            country = product.country,
            ean = product.ean,
            imageUrl = product.imageUrl,
            locale = product.locale,
            name = product.name,
            parentId = product.parentId,
            productUrl = product.productUrl,
            puid = product.puid, categoryCountry = product.category.country,
            categoryCuid = product.category.cuid,
            categoryId = product.category.id,
            categoryLocale = product.category.locale,
            categoryName = product.category.name,
            categoryUrl = product.category.url)

    /**
     * Null string columns become "", so a row with a null categoryName yields a Category named "".
     * A categoryId of 42 becomes categoryId "42".
     */
    fun convertToDomain(favorisMustHaveProduct: FavorisMustHaveProduct) = Product (
            category = Category(
                    country = favorisMustHaveProduct.categoryCountry,
                    cuid = favorisMustHaveProduct.categoryCuid ?: "",
                    id = favorisMustHaveProduct.categoryId,
                    locale = favorisMustHaveProduct.categoryLocale,
                    name = favorisMustHaveProduct.categoryName ?: "",
                    url = favorisMustHaveProduct.categoryUrl ?: ""
            ),
            categoryId = favorisMustHaveProduct.categoryId.toString(),
            country = favorisMustHaveProduct.country,
            ean = favorisMustHaveProduct.ean ?: "",
            id = favorisMustHaveProduct.idMustHaveProduct,
            imageUrl = favorisMustHaveProduct.imageUrl ?: "",
            locale = favorisMustHaveProduct.locale,
            name = favorisMustHaveProduct.name ?: "",
            parentId = favorisMustHaveProduct.parentId ?: "",
            productUrl = favorisMustHaveProduct.productUrl ?: "",
            puid = favorisMustHaveProduct.puid ?: "" )

    /**
     * Unlike convertToDomain, ean, imageUrl, name, parentId, productUrl and puid are handed on as
     * stored, null included. The Category still gets "" for a null cuid, name or url, and
     * createTime carries the stored timestamp.
     */
    fun convertToProductEntryInspirationDomain(favorisMustHaveProduct: FavorisMustHaveProduct) = ProductEntryInspiration (
            category = Category(
                    country = favorisMustHaveProduct.categoryCountry,
                    cuid = favorisMustHaveProduct.categoryCuid ?: "",
                    id = favorisMustHaveProduct.categoryId,
                    locale = favorisMustHaveProduct.categoryLocale,
                    name = favorisMustHaveProduct.categoryName ?: "",
                    url = favorisMustHaveProduct.categoryUrl ?: ""
            ),
    categoryId = favorisMustHaveProduct.categoryId.toString(),
    country = favorisMustHaveProduct.country,
    ean = favorisMustHaveProduct.ean,
    id = favorisMustHaveProduct.idMustHaveProduct,
    imageUrl = favorisMustHaveProduct.imageUrl,
    locale = favorisMustHaveProduct.locale,
    name = favorisMustHaveProduct.name,
    parentId = favorisMustHaveProduct.parentId,
    productUrl = favorisMustHaveProduct.productUrl,
    puid = favorisMustHaveProduct.puid,
    createTime = favorisMustHaveProduct.createTime )
}
