/*
 * Converts a property value snapshot to and from a versioned record for storage. Writing takes the
 * snapshot through toSerializable() and copies its fields into
 * PropertyValueSnapshotStoringDataSerializable, stamping CURRENT_SCHEMA on the result. Reading
 * runs the reverse path, picking the decoding by that stored schema number. A record must
 * therefore carry a schema this code has a branch for.
 */
package data.storingProperty

import entity.support.snapshot.PropertyValueSnapshot
import serializable.toSerializable
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import serializable.AttachmentSnapshotSerializable
import serializable.ChoiceOptionSerializable
import serializable.ColorSerializable
import serializable.CompletableItemStateSerializable
import serializable.DateTimeDateSerializable
import serializable.DateTimeMonthSerializable
import serializable.DateTimeSerializable
import serializable.ItemSerializable
import serializable.LocalTimeSerializable
import serializable.MeasureUnitSerializable
import serializable.PropertyValueSnapshotSerializable
import serializable.RatingSerializable
import serializable.SimpleEntitySnapshotSerializable
import serializable.TimeSpanSerializable

/**
 * Which value fields end up non-null is decided by toSerializable(); this method only copies them
 * across and sets the schema.
 */
fun PropertyValueSnapshot<*>.toStoringDataSerializable(): PropertyValueSnapshotStoringDataSerializable {
    val serializable = this.toSerializable()

    // Rich content is the one field not copied directly. Its serializable form is turned back into
    // rich content and then into RichContentStoringDataSerializable, so the stored record nests
    // its own storing type; a null stays null through the safe calls.
    return PropertyValueSnapshotStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        type = serializable.type,
        id = serializable.id,
        title = serializable.title,
        valueString = serializable.valueString,
        valueStrings = serializable.valueStrings,
        valueRichContent = serializable.valueRichContent?.toRichContent()?.toStoringDataSerializable(),
        valueDouble = serializable.valueDouble,
        valueChoiceOption = serializable.valueChoiceOption,
        valueBoolean = serializable.valueBoolean,
        valueChoiceOptions = serializable.valueChoiceOptions,
        valueItems = serializable.valueItems,
        valueDateTimeDate = serializable.valueDateTimeDate,
        valueLocalTime = serializable.valueLocalTime,
        valueDateTime = serializable.valueDateTime,
        valueTimeSpan = serializable.valueTimeSpan,
        valueCompletableItemState = serializable.valueCompletableItemState,
        valueRating = serializable.valueRating,
        valueEntities = serializable.valueEntities,
        valueMonth = serializable.valueMonth,
        valueInt = serializable.valueInt,
        valueAttachments = serializable.valueAttachments,
        unit = serializable.unit,
        useHeartShape = serializable.useHeartShape,
        color = serializable.color
    )
}

/**
 * Private to this file and stamped on every new record, so toPropertyValueSnapshot must handle
 * this number or freshly written records could not be read back.
 */
private const val CURRENT_SCHEMA = 1

/**
 * Field names become the stored JSON keys, so renaming one breaks reading of existing records.
 * Missing keys decode to defaults: schema 1 and null for every value field.
 */
@Serializable
data class PropertyValueSnapshotStoringDataSerializable(
    val schema: Int = 1,
    val type: Int,
    val id: String,
    val title: String,
    val valueString: String? = null,
    val valueStrings: List<String>? = null,
    val valueRichContent: RichContentStoringDataSerializable? = null,
    val valueDouble: Double? = null,
    val valueChoiceOption: ChoiceOptionSerializable? = null,
    val valueBoolean: Boolean? = null,
    val valueChoiceOptions: List<ChoiceOptionSerializable>? = null,
    val valueItems: List<ItemSerializable>? = null,
    val valueDateTimeDate: DateTimeDateSerializable? = null,
    val valueLocalTime: LocalTimeSerializable? = null,
    val valueDateTime: DateTimeSerializable? = null,
    val valueTimeSpan: TimeSpanSerializable? = null,
    val valueCompletableItemState: CompletableItemStateSerializable? = null,
    val valueRating: RatingSerializable? = null,
    val valueEntities: List<SimpleEntitySnapshotSerializable>? = null,
    val valueMonth: DateTimeMonthSerializable? = null,
    val valueInt: Int? = null,
    val valueAttachments: List<AttachmentSnapshotSerializable>? = null,
    val unit: MeasureUnitSerializable? = null,
    val useHeartShape: Boolean? = null,
    val color: ColorSerializable? = null
) {
    /**
     * Encodes this record with its generated serializer through the project's JSON component.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Dispatches on the stored schema. Only 1 is handled; any other number, for example 2, throws
     * IllegalArgumentException with no message.
     */
    fun toPropertyValueSnapshot(): PropertyValueSnapshot<*> {
        when(schema) {
            1 -> {
                // Arguments are positional, so their order must match the parameters of
                // PropertyValueSnapshotSerializable. Neighbours such as title and valueString
                // share a type, so a mismatch would compile yet swap values. Rich content goes
                // back through domain rich content to its serializable form before the snapshot is
                // rebuilt.
                return PropertyValueSnapshotSerializable(type,
                        id,
                        title,
                        valueString,
                        valueStrings,
                        valueRichContent?.toRichContent()?.toSerializable(),
                        valueDouble,
                        valueChoiceOption,
                        valueBoolean,
                        valueChoiceOptions,
                        valueItems,
                        valueDateTimeDate,
                        valueLocalTime,
                        valueDateTime,
                        valueTimeSpan,
                        valueCompletableItemState,
                        valueRating,
                        valueEntities,
                        valueMonth,
                        valueInt,
                        valueAttachments,
                        unit,
                        useHeartShape,
                        color).toPropertyValueSnapshot()
            }
            else -> throw IllegalArgumentException()
        }
    }
}
