/*
 * Converts a HighlightComment to and from a serializable form that holds its text as a body item
 * and its time as noTzMillis. That form can be written out as JSON with the shared JSON component.
 */
package serializable

import component.textBody.superEditor.HighlightComment
import entity.entityData.BodyItem
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class HighlightCommentSerializable (
        val text: BodyItemSerializable,
        val time: Long
) {
    fun stringify(): String = JSON.stringify(serializer(), this)
    /**
     * The stored text must turn back into a BodyItem.Text, or the cast throws. The time is rebuilt
     * with toDateTimeFromNoTzMillis, to match noTzMillis in toSerializable.
     */
    fun toHighlightComment(): HighlightComment = HighlightComment(text.toBodyItem() as BodyItem.Text, time.toDateTimeFromNoTzMillis())
}

fun HighlightComment.toSerializable() = HighlightCommentSerializable((text as BodyItem).toSerializable(), time.noTzMillis)
