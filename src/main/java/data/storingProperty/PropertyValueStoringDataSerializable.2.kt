package data.storingProperty

import entity.support.note.PropertyValue
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import serializable.AttachmentSerializable
import serializable.CompletableItemStateSerializable
import serializable.DateTimeDateSerializable
import serializable.DateTimeMonthSerializable
import serializable.DateTimeSerializable
import serializable.ItemSerializable
import serializable.LocalTimeSerializable
import serializable.PropertyValueSerializable
import serializable.RatingSerializable
import serializable.TimeSpanSerializable
import serializable.toSerializable

/**
 * Stored form of a property value. Every value field defaults to null and schema defaults to 1, so
 * a record missing those keys still decodes, as schema 1.
 */
@Serializable
data class PropertyValueStoringDataSerializable(
    val schema: Int = 1,
    val type: Int,
    val id: String,
    val valueText: String? = null,
    val valueRichText: RichContentStoringDataSerializable? = null,
    val valueDouble: Double? = null,
    val valueId: String? = null,
    val valueBoolean: Boolean? = null,
    val valueIds: List<String>? = null,
    val valueStrings: List<String>? = null,
    val valueItems: List<ItemSerializable>? = null,
    val valueDateTimeDate: DateTimeDateSerializable? = null,
    val valueLocalTime: LocalTimeSerializable? = null,
    val valueDateTime: DateTimeSerializable? = null,
    val valueTimeSpan: TimeSpanSerializable? = null,
    val valueCompletableItemState: CompletableItemStateSerializable ? = null,
    val valueRating: RatingSerializable? = null,
    val valueMonth: DateTimeMonthSerializable ? = null,
    val valueInt: Int? = null,
    val valueAttachments: List<AttachmentSerializable>? = null,
    val otherCollection: String? = null

) {

    /**
     * Encodes with the shared JSON configuration, so output matches what the other stored records
     * use.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toPropertyValue(): PropertyValue<*> {
        return when (schema) {
            1 -> {
                // Only rich text is converted here: its stored form becomes RichContent and then
                // the serializable form. Every other field passes through unchanged, so the two
                // classes must keep matching field names and types.
                PropertyValueSerializable(
                    type = type,
                    id = id,
                    valueText = valueText,
                    valueRichText = valueRichText?.toRichContent()?.toSerializable(),
                    valueDouble = valueDouble,
                    valueId = valueId,
                    valueBoolean = valueBoolean,
                    valueIds = valueIds,
                    valueStrings = valueStrings,
                    valueItems = valueItems,
                    valueDateTimeDate = valueDateTimeDate,
                    valueLocalTime = valueLocalTime,
                    valueDateTime = valueDateTime,
                    valueTimeSpan = valueTimeSpan,
                    valueCompletableItemState = valueCompletableItemState,
                    valueRating = valueRating,
                    valueMonth = valueMonth,
                    valueInt = valueInt,
                    valueAttachments = valueAttachments,
                    otherCollection = otherCollection
                ).toPropertyValue()
            }
            else -> {
                // Any schema other than 1 is rejected, with no message, rather than being read
                // with the current field layout.
                throw IllegalArgumentException()
            }
        }
    }


}
