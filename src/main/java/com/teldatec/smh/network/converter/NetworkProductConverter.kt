/*
 * Converts network products and categories to domain objects. The two convertToDomain overloads
 * are told apart by parameter type, and the product conversion uses the category one for its
 * nested category.
 */
package com.teldatec.smh.network.converter

import com.teldatec.smh.domain.Category
import com.teldatec.smh.domain.Product
import com.teldatec.smh.network.model.Category as NetworkCategory
import com.teldatec.smh.network.model.Product as NetworkProduct

object NetworkProductConverter {

    fun convertToDomain(network: NetworkProduct): Product {
        return Product(
            convertToDomain(network.category!!),
            network.categoryId.orEmpty(),
            network.country,
            network.ean.orEmpty(),
            network.id,
            network.imageUrl.orEmpty(),
            network.locale,
            network.name.orEmpty(),
            network.parentId.orEmpty(),
            network.productUrl.orEmpty(),
            network.puid.orEmpty()
        )
    }

    fun convertToDomain(network: NetworkCategory): Category {
        // country, id and locale pass through unchanged, and null strings become empty.
        return Category(
            network.country,
            network.cuid.orEmpty(),
            network.id,
            network.locale,
            network.name.orEmpty(),
            network.url.orEmpty()
        )
    }

}
