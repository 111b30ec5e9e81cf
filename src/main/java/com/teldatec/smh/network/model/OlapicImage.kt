/*
 * Holds a single image url, original, which is null until set.
 */
package com.teldatec.smh.network.model

class OlapicImage {
    var original: String? = null
}
