package com.teldatec.smh.domain

import com.teldatec.smh.ui.home.model.EntryInspiration

/**
 * An item of the Look feed: a liked product, or an inspiration entry (article, hairfy or local
 * picture). createTime is when it was saved as a favourite.
 */
class ProductEntryInspiration : EntryInspiration {

    /**
     * Stays 0 for entries built with the second constructor.
     */
    var createTime: Long = 0

    /**
     * A liked product shows its image and name and leads to its product page.
     */
    constructor(category: Category, categoryId: String, country: Int, ean: String?, id: Int, imageUrl: String?,
                locale: Int, name: String?, parentId: String?, productUrl: String?, puid: String?, createTime: Long) :
            super(if (imageUrl == null) arrayOf() else arrayOf(imageUrl), arrayOf(category.name), productUrl, null, name, id, true) {
        this.createTime = createTime
    }

    /**
     * isFav marks the entry as one of the user's favourites.
     */
    constructor(imgUrl: Array<String>, category: Array<String>, urlRedir: String?, text: String?, title: String?,
                idEntryInspiration: Int, isFav: Boolean) : super(imgUrl, category, urlRedir, text, title, idEntryInspiration, false) {
        // Set after the super constructor has run, so isFav decides isCheck.
        isCheck = isFav
    }
}
