/*
 * Pairs a media file's render data with its containing item.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIOnTimelineMediaSnapshot(
        val media: RDUIJIFile,
        val container: RDUIItem
)
