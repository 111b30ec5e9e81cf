/*
 * Gson model of one media item, holding its "_embedded" uploader wrapper and "images" object,
 * either possibly null.
 */
package com.teldatec.smh.network.model

import com.google.gson.annotations.SerializedName

class OlapicMedia {

    @SerializedName("_embedded")
    var embedded: OlapicEmbedded? = null

    @SerializedName("images")
    var images: OlapicImage? = null

}
