package com.teldatec.smh.domain

/**
 * An inspiration article.
 */
class ArticleWebedia(val category: String,
                     val content: String,
                     val description: String,
                     val guid: String?,
                     val id: Int,
                     val idCountry: Int,
                     val idLocale: Int,
                     val pubDate: String,
                     val title: String,
                     val urlRedir: String,
                     val urlImages: List<String>)
