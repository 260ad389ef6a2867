/*
 * Builds sticker render data by converting each top and bottom sticker in order; empty lists stay
 * empty.
 */
@file:JvmName("RDUITimelineRecordStickersKt")

package presentation.communication.renderData

import entity.ui.UITimelineRecordStickers

fun UITimelineRecordStickers.toRD(
) : RDUITimelineRecordStickers {
	return RDUITimelineRecordStickers(
		top = top.map {
			it.toRD()
		},
		bottom = bottom.map {  sticker ->
			sticker.toRD()
		}
	)
}
