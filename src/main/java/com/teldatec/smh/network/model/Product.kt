package com.teldatec.smh.network.model

/**
 * A product as the server sends it; every field has a default, so Gson can build it when keys are missing.
 */
class Product(var category: Category? = null,
              var categoryId: String? = null,
              var country: Int = 0,
              var ean: String? = null,
              var id: Int = 0,
              var imageUrl: String? = null,
              var locale: Int = 0,
              var name: String? = null,
              var parentId: String? = null,
              var productUrl: String? = null,
              var puid: String? = null)
