/*
 * Flattens the render snapshot into a string-keyed map, converting nested notes, filters, the
 * selected filter and the notification through their own toMap, and keeping nulls as null values.
 */
package org.welvitra.diary.core.presentation.screen.notesList

import presentation.communication.renderData.toMap

fun RDNotesListState.toMap(): Map<String, Any?> {
	return mapOf(
		"notes" to notes?.map { it.toMap() },
		"filters" to filters.map { it.toMap() },
		"filter" to filter?.toMap(),
		"searchKey" to searchKey,
		"hasMore" to hasMore,
		"renderContent" to renderContent,
		"finished" to finished,
		"progressIndicatorShown" to progressIndicatorShown,
		"progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
		"showInAppNotification" to showInAppNotification?.toMap()
	)
}
