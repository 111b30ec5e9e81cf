/*
 * Gson model wrapping an optional uploader object read from the "uploader" key.
 */
package com.teldatec.smh.network.model

import com.google.gson.annotations.SerializedName

class OlapicEmbedded {

    @SerializedName("uploader")
    var uploader: OlapicUploader? = null

}
