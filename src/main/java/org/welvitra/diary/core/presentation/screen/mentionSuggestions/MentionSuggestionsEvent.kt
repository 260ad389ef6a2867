/*
 * Sealed root of mention-suggestion events, which keeps the composer's when exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.mentionSuggestions

import org.welvitra.diary.core.component.architecture.Event

sealed class MentionSuggestionsEvent: Event()
