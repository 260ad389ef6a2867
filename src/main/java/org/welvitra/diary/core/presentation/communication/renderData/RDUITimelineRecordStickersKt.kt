/*
 * Converts UITimelineRecordStickers to render data by converting each sticker in both lists.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.ui.UITimelineRecordStickers

fun UITimelineRecordStickers.toRD(): RDUITimelineRecordStickers {
    // Map keeps each list's order and size, so empty lists stay empty.
    return RDUITimelineRecordStickers(
        top.map { it.toRD() },
        bottom.map { it.toRD() }
    )
}
