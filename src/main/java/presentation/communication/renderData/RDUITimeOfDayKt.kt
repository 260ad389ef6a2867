/*
 * Converts a UITimeOfDay into render data, converting each nullable field only when present.
 */
@file:JvmName("RDUITimeOfDayKt")

package presentation.communication.renderData

import entity.support.ui.UITimeOfDay

fun UITimeOfDay.toRD(
) : RDUITimeOfDay {
	return RDUITimeOfDay(
		from = from?.toRD(),
		duration = duration?.toRD(),
		block = block?.toRD(),
		blockIndex = blockIndex
	)
}
