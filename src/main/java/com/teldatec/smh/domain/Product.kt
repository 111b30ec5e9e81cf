package com.teldatec.smh.domain

/**
 * A product: found by its barcode, liked as a must-have, or listed in a salon visit.
 */
data class Product(val category: Category,
                   val categoryId: String,
                   val country: Int,
                   val ean: String,
                   val id: Int,
                   val imageUrl: String,
                   val locale: Int,
                   val name: String,
                   val parentId: String,
                   val productUrl: String,
                   val puid: String)
