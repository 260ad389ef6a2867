/*
 * Serializes SearchEvent with the shared JSON instance and names it with the key
 * MentionSuggestionsEventParser.toEvent reads. Any other MentionSuggestionsEvent throws in both
 * functions.
 */
@file:JvmName("MentionSuggestionsEventParserKt")

package generated.parseEvent

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.screen.mentionSuggestions.MentionSuggestionsEvent
import org.welvitra.diary.core.presentation.screen.mentionSuggestions.SearchEvent

/**
 * The inner call has three arguments, so it resolves to the imported stringify rather than this
 * extension, and there is no recursion.
 */
fun MentionSuggestionsEvent.stringify(): String = when(this) {
    is SearchEvent -> stringify(JSON, SearchEvent.serializer(), this)
    else -> throw IllegalArgumentException("event is not serializable: $this")
}

fun MentionSuggestionsEvent.getName() = when(this) {
    is SearchEvent -> "SearchEvent"
    else -> throw IllegalArgumentException("event is not serializable: $this")
}
