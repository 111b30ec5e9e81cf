/*
 * Holds only the uploader's name, which is null until set.
 */
package com.teldatec.smh.network.model

class OlapicUploader {
    var name: String? = null
}
