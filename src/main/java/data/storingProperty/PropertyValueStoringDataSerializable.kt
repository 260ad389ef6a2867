/*
 * Converts a note property value to and from a versioned storage record. A PropertyValue goes
 * through toSerializable() and its fields are copied into PropertyValueStoringDataSerializable,
 * with rich text re-encoded as its own storing record and the schema set from CURRENT_SCHEMA.
 * toPropertyValue reverses this, for schema 1 only. Stored JSON keys follow the field names, so
 * renaming a field breaks existing records.
 */
package data.storingProperty

import entity.support.note.PropertyValue
import serializable.toSerializable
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

/**
 * Field values come from the serializable form unchanged. Only valueRichText is transformed: it
 * passes through domain rich content into RichContentStoringDataSerializable, and a null stays
 * null.
 */
fun PropertyValue<*>.toStoringDataSerializable(): PropertyValueStoringDataSerializable {
    val serializable = this.toSerializable()

    return PropertyValueStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = serializable.type,
        id = serializable.id,
        valueText = serializable.valueText,
        valueRichText = serializable.valueRichText?.toRichContent()?.toStoringDataSerializable(),
        valueDouble = serializable.valueDouble,
        valueId = serializable.valueId,
        valueBoolean = serializable.valueBoolean,
        valueIds = serializable.valueIds,
        valueStrings = serializable.valueStrings,
        valueItems = serializable.valueItems,
        valueDateTimeDate = serializable.valueDateTimeDate,
        valueLocalTime = serializable.valueLocalTime,
        valueDateTime = serializable.valueDateTime,
        valueTimeSpan = serializable.valueTimeSpan,
        valueCompletableItemState = serializable.valueCompletableItemState,
        valueRating = serializable.valueRating,
        valueMonth = serializable.valueMonth,
        valueInt = serializable.valueInt,
        valueAttachments = serializable.valueAttachments,
        otherCollection = serializable.otherCollection
    )
}

/**
 * Private to this file; records written here carry this number, so toPropertyValue needs a
 * matching branch for it.
 */
private const val CURRENT_SCHEMA = 1

/**
 * Missing keys decode to defaults: schema becomes 1 and every value field becomes null, so a
 * record stored without a schema key is read as schema 1.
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
     * Encodes with the generated serializer via the project's JSON component.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * For schema 1 the record is mapped back through PropertyValueSerializable. Named arguments
     * are used, so parameter order does not matter here. Rich text is turned back into its
     * serializable form before the value is rebuilt.
     */
    fun toPropertyValue(): PropertyValue<*> {
        return when (schema) {
            1 -> {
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
                // Any schema other than 1, say 2, ends here as an IllegalArgumentException without
                // a message, so callers reading stored data must be ready for it.
                throw IllegalArgumentException()
            }
        }
    }


}
