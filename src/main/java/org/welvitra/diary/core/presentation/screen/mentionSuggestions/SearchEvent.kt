/*
 * Serializable mention-suggestions event that carries a single textField string.
 */
package org.welvitra.diary.core.presentation.screen.mentionSuggestions

import kotlinx.serialization.Serializable

@Serializable
data class SearchEvent(val textField: String): MentionSuggestionsEvent()
