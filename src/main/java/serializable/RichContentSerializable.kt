/*
 * Converts RichContent to and from a JSON string: toSerializable maps the content, its body items
 * and its attachments into serializable mirrors, stringify encodes them, and parseOrEmpty decodes
 * a string back into RichContent.
 */
package serializable

import entity.support.RichContent
import entity.support.orEmpty
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

/**
 * attachments has a default, so JSON lacking that key still decodes, with an empty list.
 */
@Serializable
data class RichContentSerializable(val topMedias: List<String>,
                                   val body: List<BodyItemSerializable>,
                                   val attachments: List<AttachmentSerializable> = listOf()
) {

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toRichContent() = RichContent(topMedias, body.map { it.toBodyItem() }, attachments.map { it.toAttachment() })

    companion object {
        // A null string skips parsing, leaving null for orEmpty to turn into a non-null
        // RichContent.
        fun parseOrEmpty(jsonString: String?): RichContent {
            return jsonString
                    ?.let { parse(serializer(), it) }
                    ?.toRichContent()
                    .orEmpty
        }
    }

}

fun RichContent.toSerializable() = RichContentSerializable(topMedias, body.map { it.toSerializable() }, attachments.map { it.toSerializable() })
