/*
 * Holds the settings for viewing one highlight: its id, its parent's id and model type, and
 * whether viewing starts by adding a comment.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

@Serializable
@Excluded
data class HighlightViewConfigsSerializable(
        val highlightId: String,
        val parentEntityId: String,
        val parentModelType: String,
        val startByAddingComment: Boolean = false
) {
    /**
     * The member takes no arguments, so this call resolves to the imported top-level stringify.
     */
    fun stringify(): String = stringify(serializer(), this)
    companion object {
        fun parse(json: String): HighlightViewConfigsSerializable = parse(serializer(), json)
    }
}
