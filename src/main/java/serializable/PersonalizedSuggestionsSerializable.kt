/*
 * Mirrors PersonalizedSuggestions as a serializable pair of project and activity lists and encodes
 * it as a string through the shared JSON component. Each element is converted through
 * SuggestionItemSerializable, in one direction when building the mirror and in the other when
 * rebuilding the original.
 */
package serializable

import entity.support.PersonalizedSuggestions
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class PersonalizedSuggestionsSerializable(
        val projects: List<SuggestionItemSerializable>,
        val activities: List<SuggestionItemSerializable>
) {
    companion object {
        /**
         * Maps each list one element at a time, so order and duplicates carry over unchanged and
         * empty lists stay empty.
         */
        fun fromPersonalizedSuggestions(suggestions: PersonalizedSuggestions): PersonalizedSuggestionsSerializable {
            val p = suggestions.projects.map { SuggestionItemSerializable.fromSuggestionItem(it) }
            val a = suggestions.activities.map { SuggestionItemSerializable.fromSuggestionItem(it) }
            return PersonalizedSuggestionsSerializable(p, a)
        }
    }

    /**
     * Reverses fromPersonalizedSuggestions and keeps projects as the first argument and activities
     * as the second.
     */
    fun toPersonalizedSuggestions(): PersonalizedSuggestions {
        val p = projects.map { it.toSuggestionItem() }
        val a = activities.map { it.toSuggestionItem() }
        return PersonalizedSuggestions(p, a)
    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

}
