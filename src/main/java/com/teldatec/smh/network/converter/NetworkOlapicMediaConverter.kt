/*
 * Reduces network Olapic media to the original image URL and the uploader's name.
 */
package com.teldatec.smh.network.converter

import com.teldatec.smh.domain.OlapicMedia
import com.teldatec.smh.network.model.OlapicMedia as NetworkOlapicMedia

object NetworkOlapicMediaConverter {

    fun convertToDomain(network: NetworkOlapicMedia): OlapicMedia {
        return OlapicMedia(
            network.images?.original.orEmpty(),
            network.embedded?.uploader?.name.orEmpty()
        )
    }

}
