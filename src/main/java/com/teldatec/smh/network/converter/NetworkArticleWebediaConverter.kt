/*
 * Maps the network article model to the domain ArticleWebedia. Null strings become empty, while
 * guid, id, idCountry and idLocale pass through unchanged.
 */
package com.teldatec.smh.network.converter

import com.teldatec.smh.domain.ArticleWebedia
import com.teldatec.smh.network.model.ArticleWebedia as NetworkArticleWebedia

object NetworkArticleWebediaConverter {

    fun convertToDomain(articleWebedia: NetworkArticleWebedia): ArticleWebedia {
        // Arguments are positional, so their order must match the domain constructor's parameters.
        return ArticleWebedia(
            articleWebedia.category.orEmpty(),
            articleWebedia.content.orEmpty(),
            articleWebedia.description.orEmpty(),
            articleWebedia.guid,
            articleWebedia.id,
            articleWebedia.idCountry,
            articleWebedia.idLocale,
            articleWebedia.pubDate.orEmpty(),
            articleWebedia.title.orEmpty(),
            articleWebedia.urlRedir.orEmpty(),
            articleWebedia.urlImages.orEmpty()
        )
    }

}
