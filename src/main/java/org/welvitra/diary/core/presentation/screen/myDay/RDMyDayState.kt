/*
 * Render-data snapshot of the MyDay state: days keyed by serialized date strings, a nullable scope
 * and the loading flag.
 */
package org.welvitra.diary.core.presentation.screen.myDay

import presentation.communication.renderData.RDMyDay
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUITimelineScope

data class RDMyDayState(
	val scope: RDUITimelineScope?,
	val days: Map<String, RDMyDay>,
	val loading: Boolean
): RDState()
