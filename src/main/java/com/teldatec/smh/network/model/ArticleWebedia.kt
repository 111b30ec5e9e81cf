/*
 * Holds an article's fields. Each field has a default, so Kotlin also generates a no-argument
 * constructor and any field may be left unset.
 */
package com.teldatec.smh.network.model

class ArticleWebedia(var category: String? = null,
                     var content: String? = null,
                     var description: String? = null,
                     var guid: String? = null,
                     var id: Int = 0,
                     var idCountry: Int = 0,
                     var idLocale: Int = 0,
                     var pubDate: String? = null,
                     var title: String? = null,
                     var urlRedir: String? = null,
                     var urlImages: List<String>? = null)
