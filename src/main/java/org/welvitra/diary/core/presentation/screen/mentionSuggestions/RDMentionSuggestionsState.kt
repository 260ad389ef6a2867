/*
 * Render-data form of the state, adding search key and converted suggestions to inherited RDState
 * fields.
 */
package org.welvitra.diary.core.presentation.screen.mentionSuggestions

import presentation.communication.renderData.RDMentionSuggestion
import presentation.communication.renderData.RDState

data class RDMentionSuggestionsState(val searchKey: String?, val suggestions: List<RDMentionSuggestion>?): RDState()
