/*
 * Mirrors a tracker ChoiceOption in a kotlinx-serializable form, turning it into JSON text through
 * the shared JSON component and back into the domain object.
 */
package serializable

import entity.support.tracker.ChoiceOption
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * If the archived key is absent when decoding, it defaults to false.
 */
@Serializable
data class ChoiceOptionSerializable(
        val id: String,
        val archived: Boolean = false,
        val title: String
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toChoiceOption(): ChoiceOption {
        return ChoiceOption(id = id, archived = archived, title = title)
    }
}
