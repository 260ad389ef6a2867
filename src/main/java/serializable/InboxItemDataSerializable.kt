/*
 * Holds an inbox item in a serializable form. It turns the item back into InboxItemData,
 * converting each nested part through its own serializable type, or writes it out as a JSON
 * string.
 */
package serializable

import entity.entityData.InboxItemData
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * The serialization plugin generates the serializer() used below, and the five optional fields
 * default to null, so decoded input may leave them out.
 */
@Serializable
data class InboxItemDataSerializable(
        val type: InboxItemTypeSerializable,
        val dateCreated: Long,
        val organizers: List<ItemSerializable>,
        val archived: Boolean,
        val note: RichContentSerializable,
        val date: DateTimeDateSerializable? = null,
        val timeOfDay: TimeOfDaySerializable? = null,
        val text: String? = null,
        val files: List<String>? = null) {

    /**
     * dateCreated is read as millis without a time zone. A missing date or timeOfDay stays null
     * through the safe calls, while text and files pass through unchanged.
     */
    fun toInboxItemData(): InboxItemData = InboxItemData(
            type = this.type.toInboxItemType(),
            dateCreated = this.dateCreated.toDateTimeFromNoTzMillis(),
            organizers = this.organizers.map { it.toItem() },
            archived = this.archived,
            note = this.note.toRichContent(),
            date = this.date?.toDateTimeDate(),
            timeOfDay = this.timeOfDay?.toTimeOfDay(),
            text = this.text,
            files = this.files
    )

    /**
     * Encodes with the shared JSON instance and the generated serializer.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)
}
