/*
 * Converts TimelineRecordStickers into its serializable form by mapping each top and bottom
 * sticker.
 */
package serializable

import entity.support.TimelineRecordStickers

fun TimelineRecordStickers.toSerializable() = TimelineRecordStickersSerializable(
        top.map { it.toSerializable() },
        bottom.map { it.toSerializable() }
)
