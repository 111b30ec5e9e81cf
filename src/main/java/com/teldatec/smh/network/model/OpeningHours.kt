/*
 * One day's opening hours; start and end are kept as plain strings.
 */
package com.teldatec.smh.network.model

class OpeningHours(var dayOfWeek: Int = 0, var start: String? = null, var end: String? = null)
