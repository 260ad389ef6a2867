/*
 * Flattens the render-data snapshot into a string-keyed map with one key per field. Each history
 * item is cast to RDUIEntity and converted, while types and the notification map to null when they
 * are absent.
 */
package org.welvitra.diary.core.presentation.screen.plannerHistory

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

fun RDPlannerHistoryState.toMap() = mapOf(
		"history" to history.map { (it as RDUIEntity).toMap() },
		"isLoading" to isLoading,
		"limit" to limit,
		"types" to types?.map { it.toMap() },
		"hasMore" to hasMore,

		"renderContent" to renderContent,

		"finished" to finished,

		"progressIndicatorShown" to progressIndicatorShown,
		"progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,

		"showInAppNotification" to showInAppNotification?.toMap()
)
