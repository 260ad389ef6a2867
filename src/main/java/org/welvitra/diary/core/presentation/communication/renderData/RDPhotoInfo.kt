package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.data.PhotoInfo

data class RDPhotoInfo(
        val fileProvider: String?,
)

/**
 * The provider is sent as its serialized string, which may be null.
 */
fun PhotoInfo.toRD() = RDPhotoInfo(
        fileProvider = fileProvider.serialize(),
)

/**
 * Keys are the property names, as in every other render-data map.
 */
fun RDPhotoInfo.toMap(): Map<String, Any?> = mapOf(
        "fileProvider" to fileProvider
)
