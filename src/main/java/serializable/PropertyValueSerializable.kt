/*
 * Converts note property values to and from a flat, serializable record with one nullable slot per
 * kind of value, so they can be written as JSON. The KClass extension intValue gives each
 * PropertyValue subclass a fixed integer code, and that code is stored in the record's type field.
 * Writing goes PropertyValue.toSerializable, then stringify. Reading a record back goes through
 * toPropertyValue, which matches type against the same codes to pick both the subclass and the
 * slot to read. The only state the three pieces share is this code table, so it must give the same
 * number on both sides.
 */
package serializable

import entity.support.note.PropertyValue
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import entity.support.toItem
import kotlin.reflect.KClass
import org.welvitra.diary.appcore.entity.support.JIFileModel

/**
 * Only type and id are always set. Every value slot defaults to null, so kotlinx.serialization
 * treats them as optional when decoding. For one record, exactly the slot chosen by type's code is
 * expected to be non-null. For example, a Quantity record has type 2 and valueDouble set, and
 * every other slot stays null.
 */
@Serializable
data class PropertyValueSerializable(
        val type: Int,
        val id: String,
        val valueText: String? = null,
        val valueRichText: RichContentSerializable? = null,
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
        val valueCompletableItemState: CompletableItemStateSerializable? = null,
        val valueRating: RatingSerializable? = null,
        val valueMonth: DateTimeMonthSerializable? = null,
        val valueInt: Int? = null,
        val valueAttachments: List<AttachmentSerializable>? = null,
        val otherCollection: String? = null
) {
    /**
     * Encodes the whole record, type code included, with the generated serializer and the shared
     * JSON component, so all the value slots go through one configuration.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Reverses toSerializable. Each branch reads only the slot that toSerializable fills for that
     * code and asserts it with !!. A record whose type says Text (0) but whose valueText is null
     * throws NullPointerException here rather than building an empty value. A code with no branch,
     * such as 16, falls to the else and throws IllegalArgumentException.
     */
    fun toPropertyValue(): PropertyValue<*> {
        // The branches compare type with KClass.intValue of each class in turn. The first match
        // wins, and that can only be one branch because every listed class has a distinct code.
        return when (type) {
            PropertyValue.Text::class.intValue -> PropertyValue.Text(id, valueText!!)
            // The nested serializable forms, such as rich content, dates, times, spans, states,
            // ratings and months, each rebuild their domain value through their own to...
            // converter.
            PropertyValue.RichText::class.intValue -> PropertyValue.RichText(id, valueRichText!!.toRichContent())
            PropertyValue.Quantity::class.intValue -> PropertyValue.Quantity(id, valueDouble!!)
            PropertyValue.Selection::class.intValue -> PropertyValue.Selection(id, valueId!!)
            PropertyValue.Checkbox::class.intValue -> PropertyValue.Checkbox(id, valueBoolean!!)
            PropertyValue.Checklist::class.intValue -> PropertyValue.Checklist(id, valueIds!!)
            // Medias keeps only each item's id on the way back, while toSerializable stores a full
            // item built with JIFileModel. Any other item fields written there are not read.
            PropertyValue.Medias::class.intValue -> PropertyValue.Medias(id, valueItems!!.map { it.id })
            PropertyValue.Date::class.intValue -> PropertyValue.Date(id, valueDateTimeDate!!.toDateTimeDate())
            PropertyValue.LocalTime::class.intValue -> PropertyValue.LocalTime(id, valueLocalTime!!.toLocalTime())
            PropertyValue.DateTime::class.intValue -> PropertyValue.DateTime(id, valueDateTime!!.toDateTime())
            PropertyValue.Duration::class.intValue -> PropertyValue.Duration(id, valueTimeSpan!!.toTimeSpan())
            PropertyValue.CompletableState::class.intValue -> PropertyValue.CompletableState(id, valueCompletableItemState!!.toCompletableItemState())
            PropertyValue.Rating::class.intValue -> PropertyValue.Rating(id, valueRating!!.toRating())
            // Organizers and Mentions rebuild whole items with toItem, unlike Medias. Mentions
            // reads the same valueItems slot, and only the code (13 or 14) decides which of the
            // two is built.
            PropertyValue.Organizers::class.intValue -> PropertyValue.Organizers(id, valueItems!!.map { it.toItem() })
            PropertyValue.Mentions::class.intValue -> PropertyValue.Mentions(id, valueItems!!.map { it.toItem() })
            // Relation stores no value* slot. It is rebuilt from otherCollection alone, and
            // toSerializable sets that field from the value's otherCollection.
            PropertyValue.Relation::class.intValue -> PropertyValue.Relation(id, otherCollection!!)
            // URLs uses valueStrings, a slot no other kind reads, even though it is a list of
            // strings like valueIds.
            PropertyValue.URLs::class.intValue -> PropertyValue.URLs(id, valueStrings!!)
            PropertyValue.Tasks::class.intValue -> PropertyValue.Tasks(id, valueIds!!)
            PropertyValue.Goals::class.intValue -> PropertyValue.Goals(id, valueIds!!)
            PropertyValue.Projects::class.intValue -> PropertyValue.Projects(id, valueIds!!)
            PropertyValue.Activities::class.intValue -> PropertyValue.Activities(id, valueIds!!)
            PropertyValue.Areas::class.intValue -> PropertyValue.Areas(id, valueIds!!)
            PropertyValue.People::class.intValue -> PropertyValue.People(id, valueIds!!)
            PropertyValue.Tags::class.intValue -> PropertyValue.Tags(id, valueIds!!)
            PropertyValue.Places::class.intValue -> PropertyValue.Places(id, valueIds!!)
            // Month and Year differ in shape. Month comes back through DateTimeMonthSerializable,
            // while Year is a plain Int taken from valueInt.
            PropertyValue.Month::class.intValue -> PropertyValue.Month(id, valueMonth!!.toDateTimeMonth())
            PropertyValue.Year::class.intValue -> PropertyValue.Year(id, valueInt!!)
            // Each stored attachment is converted back one by one, and the list keeps the order it
            // had when it was written.
            PropertyValue.Attachments::class.intValue -> PropertyValue.Attachments(id, valueAttachments!!.map { it.toAttachment() })
            else -> throw IllegalArgumentException("PropertyValueSerializable toPropertyValue with type $type")
        }
    }
}

/**
 * Convert to serializable
 */
fun PropertyValue<*>.toSerializable(): PropertyValueSerializable {
    // Each branch sets type, id and one value field. Several types share a field: Medias,
    // Organizers and Mentions all use valueItems, and Checklist, Tasks, Goals, Projects,
    // Activities, Areas, People, Tags and Places all use valueIds. In those cases type is
    // the only thing that tells them apart.
    return when (this) {
        is PropertyValue.Text -> PropertyValueSerializable(
            type = PropertyValue.Text::class.intValue,
            id = this.id,
            valueText = this.value
        )
        is PropertyValue.RichText -> PropertyValueSerializable(
            type = PropertyValue.RichText::class.intValue,
            id = this.id,
            valueRichText = this.value.toSerializable()
        )
        is PropertyValue.Quantity -> PropertyValueSerializable(
            type = PropertyValue.Quantity::class.intValue,
            id = this.id,
            valueDouble = this.value
        )
        is PropertyValue.Selection -> PropertyValueSerializable(
                type = PropertyValue.Selection::class.intValue,
                id = this.id,
                valueId = this.value
        )
        is PropertyValue.Checkbox -> PropertyValueSerializable(
                type = PropertyValue.Checkbox::class.intValue,
                id = this.id,
                valueBoolean = this.value
        )
        is PropertyValue.Checklist -> PropertyValueSerializable(
                type = PropertyValue.Checklist::class.intValue,
                id = this.id,
                valueIds = this.value
        )
        is PropertyValue.Medias -> PropertyValueSerializable(
                type = PropertyValue.Medias::class.intValue,
                id = id,
                valueItems = this.value.map { it.toItem(JIFileModel).toSerializable() }
        )
        is PropertyValue.Date -> PropertyValueSerializable(
                type = PropertyValue.Date::class.intValue,
                id = this.id,
                valueDateTimeDate = this.value.toSerializable()
        )
        is PropertyValue.LocalTime -> PropertyValueSerializable(
                type = PropertyValue.LocalTime::class.intValue,
                id = this.id,
                valueLocalTime = this.value.toSerializable()
        )
        is PropertyValue.DateTime -> PropertyValueSerializable(
                type = PropertyValue.DateTime::class.intValue,
                id = this.id,
                valueDateTime = this.value.toSerializable()
        )
        is PropertyValue.Duration -> PropertyValueSerializable(
                type = PropertyValue.Duration::class.intValue,
                id = this.id,
                valueTimeSpan = this.value.toSerializable()
        )
        is PropertyValue.CompletableState -> PropertyValueSerializable(
                type = PropertyValue.CompletableState::class.intValue,
                id = this.id,
                valueCompletableItemState = this.value.toSerializable()
        )
        is PropertyValue.Rating -> PropertyValueSerializable(
                type = PropertyValue.Rating::class.intValue,
                id = this.id,
                valueRating = this.value.toSerializable()
        )
        is PropertyValue.Organizers -> PropertyValueSerializable(
                type = PropertyValue.Organizers::class.intValue,
                id = this.id,
                valueItems = this.value.map { it.toSerializable() }
        )
        is PropertyValue.Mentions -> PropertyValueSerializable(
                type = PropertyValue.Mentions::class.intValue,
                id = this.id,
                valueItems = this.value.map { it.toSerializable() }
        )
        is PropertyValue.Relation -> PropertyValueSerializable(
                type = PropertyValue.Relation::class.intValue,
                id = this.id,
                otherCollection = this.otherCollection
        )
        is PropertyValue.URLs -> PropertyValueSerializable(
                type = PropertyValue.URLs::class.intValue,
                id = this.id,
                valueStrings = this.value
        )
        is PropertyValue.Tasks -> PropertyValueSerializable(
            type = PropertyValue.Tasks::class.intValue,
            id = this.id,
            valueIds = this.value
        )
        is PropertyValue.Goals -> PropertyValueSerializable(
            type = PropertyValue.Goals::class.intValue,
            id = this.id,
            valueIds = this.value
        )
        is PropertyValue.Projects -> PropertyValueSerializable(
            type = PropertyValue.Projects::class.intValue,
            id = this.id,
            valueIds = this.value
        )
        is PropertyValue.Activities -> PropertyValueSerializable(
            type = PropertyValue.Activities::class.intValue,
            id = this.id,
            valueIds = this.value
        )
        is PropertyValue.Areas -> PropertyValueSerializable(
            type = PropertyValue.Areas::class.intValue,
            id = this.id,
            valueIds = this.value
        )
        is PropertyValue.People -> PropertyValueSerializable(
            type = PropertyValue.People::class.intValue,
            id = this.id,
            valueIds = this.value
        )
        is PropertyValue.Tags -> PropertyValueSerializable(
            type = PropertyValue.Tags::class.intValue,
            id = this.id,
            valueIds = this.value
        )
        is PropertyValue.Places -> PropertyValueSerializable(
            type = PropertyValue.Places::class.intValue,
            id = this.id,
            valueIds = this.value
        )
        is PropertyValue.Month -> PropertyValueSerializable(
            type = PropertyValue.Month::class.intValue,
            id = this.id,
            valueMonth = this.value.toSerializable()
        )
        is PropertyValue.Year -> PropertyValueSerializable(
            type = PropertyValue.Year::class.intValue,
            id = this.id,
            valueInt = this.value
        )
        is PropertyValue.Attachments -> PropertyValueSerializable(
            type = PropertyValue.Attachments::class.intValue,
            id = this.id,
            valueAttachments = this.value.map { it.toSerializable() }
        )
    }
}

/**
 * Get int value
 */

val PropertyValue<*>.intValue: Int get() = this::class.intValue

/**
 * Gives the persisted type code for a PropertyValue class by exact class equality. These numbers
 * end up inside stored JSON, so changing one makes records written earlier decode as a different
 * kind or fail in toPropertyValue. toSerializable must cover every subtype because its when has no
 * else, but this table and toPropertyValue both end in else, so a new subtype needs a branch added
 * to each of them by hand.
 */
val <T : PropertyValue<*>> KClass<T>.intValue: Int
    get() = when (this) {
        // For example, Text maps to 0. toSerializable writes type = 0 with valueText, and
        // toPropertyValue sees 0 and builds Text from valueText.
        PropertyValue.Text::class -> 0
        PropertyValue.RichText::class -> 1
        PropertyValue.Quantity::class -> 2
        PropertyValue.Selection::class -> 3
        PropertyValue.Checkbox::class -> 4
        PropertyValue.Checklist::class -> 5
        PropertyValue.Medias::class -> 6
        PropertyValue.Date::class -> 7
        PropertyValue.LocalTime::class -> 8
        PropertyValue.DateTime::class -> 9
        PropertyValue.Duration::class -> 10
        PropertyValue.CompletableState::class -> 11
        PropertyValue.Rating::class -> 12
        PropertyValue.Organizers::class -> 13
        PropertyValue.Mentions::class -> 14
        PropertyValue.Relation::class -> 15
        // No class maps to 16 or 17, so a record carrying either code reaches the else branch of
        // toPropertyValue.
        PropertyValue.URLs::class -> 18
        PropertyValue.Tasks::class -> 19
        PropertyValue.Goals::class -> 20
        PropertyValue.Projects::class -> 21
        PropertyValue.Activities::class -> 22
        PropertyValue.Areas::class -> 23
        PropertyValue.People::class -> 24
        PropertyValue.Tags::class -> 25
        PropertyValue.Places::class -> 26
        PropertyValue.Month::class -> 27
        PropertyValue.Year::class -> 28
        // 29 is the highest code in use, and the codes do not need to be contiguous.
        PropertyValue.Attachments::class -> 29
        else -> {
            // Reached only for a class with no branch above. The instance extension intValue also
            // ends here for such a value, because it forwards its runtime class. The exception
            // carries no message, so the class is not named in it.
            throw IllegalArgumentException()
        }
    }
