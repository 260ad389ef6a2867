/*
 * Flattens render data into a map keyed by field name, converting nested suggestions and the
 * in-app notification with their own toMap; a null field still gets its key, with a null value.
 */
package org.welvitra.diary.core.presentation.screen.mentionSuggestions

import presentation.communication.renderData.toMap

fun RDMentionSuggestionsState.toMap(): Map<String, Any?> = mapOf(
    "searchKey" to searchKey,
    "suggestions" to (suggestions?.map { it.toMap() }),
    // super
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to (showInAppNotification?.toMap())
)
