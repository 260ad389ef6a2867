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
