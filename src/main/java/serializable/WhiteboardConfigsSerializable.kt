/*
 * Converts between a flat JSON record and the WhiteboardConfigs variants, with an integer type tag
 * choosing New or View. parse reads JSON through the shared JSON component, and
 * toWhiteboardConfigs then builds the matching variant.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import presentation.screen.whiteboard.WhiteboardConfigs

@Serializable
data class WhiteboardConfigsSerializable(
    val type: Int, // 0=New, 1=View
    val newItemInfo: NewItemInfoSerializable? = null,
    val id: String? = null,
    val isEmbedded: Boolean? = null
) {
    fun toWhiteboardConfigs(): WhiteboardConfigs {
        // Tag 0 needs newItemInfo and tag 1 needs id, otherwise requireNotNull throws
        // IllegalArgumentException. A missing isEmbedded becomes false, and any other tag, such as
        // 2, also throws.
        return when (type) {
            0 -> WhiteboardConfigs.New(
                newItemInfo = requireNotNull(newItemInfo) {
                    "WhiteboardConfigs.New (type=0) requires newItemInfo but it was null"
                }.toNewItemInfo()
            )
            1 -> WhiteboardConfigs.View(
                id = requireNotNull(id) {
                    "WhiteboardConfigs.View (type=1) requires id but it was null"
                },
                isEmbedded = isEmbedded ?: false
            )
            else -> throw IllegalArgumentException("Unknown WhiteboardConfigs type: $type")
        }
    }

    fun stringify(): String = JSON.stringify(serializer(), this)

    companion object {
        // Pairs with stringify above through the same JSON component and generated serializer, so
        // stringify's output parses back to an equal record.
        fun parse(json: String): WhiteboardConfigsSerializable = JSON.parse(serializer(), json)
    }
}
