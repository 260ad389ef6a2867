/*
 * Converts a view state into render data by copying the search key, converting each suggestion
 * with its own toRD and then setting the base rendering fields.
 */
package org.welvitra.diary.core.presentation.screen.mentionSuggestions

import presentation.communication.renderData.toRD

fun MentionSuggestionsViewState.toRD(): RDMentionSuggestionsState =
    RDMentionSuggestionsState(
searchKey,suggestions?.map { (it).toRD() }
).also {
        // The value comes from toRenderContent, not from renderContent.
        it.renderContent = toRenderContent
        it.finished = finished
        it.progressIndicatorShown = progressIndicatorShown
        it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
        it.showInAppNotification = showInAppNotification?.toRD()
    }
