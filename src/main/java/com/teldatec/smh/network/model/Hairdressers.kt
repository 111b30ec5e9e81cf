/*
 * Holds a hairdresser entry's fields. Each has a default, so a no-argument constructor exists and
 * unset fields stay null or zero.
 */
package com.teldatec.smh.network.model

class Hairdressers(var displayUrl: String? = null,
                   var eventCategoryId: String? = null,
                   var id: Int = 0,
                   var label: String? = null,
                   var name: String? = null,
                   var textDescription: String? = null,
                   var url: String? = null)
