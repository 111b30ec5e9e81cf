package com.teldatec.smh.domain

/**
 * The product range a product belongs to.
 */
data class Category(val country: Int,
                    val cuid: String,
                    val id: Int,
                    val locale: Int,
                    val name: String,
                    val url: String)
