/*
 * Holds a category's fields, each with a default, so it has a no-argument constructor.
 */
package com.teldatec.smh.network.model

class Category(var country: Int = 0,
               var cuid: String? = null,
               var id: Int = 0,
               var locale: Int = 0,
               var name: String? = null,
               var url: String? = null)
