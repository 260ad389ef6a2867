package serializable

import entity.support.note.PropertyValue
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Flat wire form of every PropertyValue kind: type selects the kind, and only the field that kind
 * reads needs to be set. The rest default to null so they can be left out of the JSON.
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
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Throws NullPointerException when the field for this type is null, and
     * IllegalArgumentException for an unknown type.
     */
    fun toPropertyValue(): PropertyValue<*> {
        // Branches are checked in order, so if two classes map to the same int, the earlier branch
        // wins.
        return when (type) {
            PropertyValue.Text::class.getIntValue() -> PropertyValue.Text(id, valueText!!)
            PropertyValue.RichText::class.getIntValue() -> PropertyValue.RichText(id, valueRichText!!.toRichContent())
            PropertyValue.Quantity::class.getIntValue() -> PropertyValue.Quantity(id, valueDouble!!)
            PropertyValue.Selection::class.getIntValue() -> PropertyValue.Selection(id, valueId!!)
            PropertyValue.Checkbox::class.getIntValue() -> PropertyValue.Checkbox(id, valueBoolean!!)
            PropertyValue.Checklist::class.getIntValue() -> PropertyValue.Checklist(id, valueIds!!)
            // Medias keeps only each item's id and drops the rest of the item, unlike Organizers
            // and Mentions.
            PropertyValue.Medias::class.getIntValue() -> PropertyValue.Medias(id, valueItems!!.map { it.id })
            PropertyValue.Date::class.getIntValue() -> PropertyValue.Date(id, valueDateTimeDate!!.toDateTimeDate())
            PropertyValue.LocalTime::class.getIntValue() -> PropertyValue.LocalTime(id, valueLocalTime!!.toLocalTime())
            PropertyValue.DateTime::class.getIntValue() -> PropertyValue.DateTime(id, valueDateTime!!.toDateTime())
            PropertyValue.Duration::class.getIntValue() -> PropertyValue.Duration(id, valueTimeSpan!!.toTimeSpan())
            PropertyValue.CompletableState::class.getIntValue() -> PropertyValue.CompletableState(id, valueCompletableItemState!!.toCompletableItemState())
            PropertyValue.Rating::class.getIntValue() -> PropertyValue.Rating(id, valueRating!!.toRating())
            // Organizers and Mentions both read valueItems, so only type tells them apart.
            PropertyValue.Organizers::class.getIntValue() -> PropertyValue.Organizers(id, valueItems!!.map { it.toItem() })
            PropertyValue.Mentions::class.getIntValue() -> PropertyValue.Mentions(id, valueItems!!.map { it.toItem() })
            // Relation reads otherCollection rather than any value field.
            PropertyValue.Relation::class.getIntValue() -> PropertyValue.Relation(id, otherCollection!!)
            PropertyValue.URLs::class.getIntValue() -> PropertyValue.URLs(id, valueStrings!!)
            // Tasks through Places all read valueIds, so type alone decides which kind is built.
            PropertyValue.Tasks::class.getIntValue() -> PropertyValue.Tasks(id, valueIds!!)
            PropertyValue.Goals::class.getIntValue() -> PropertyValue.Goals(id, valueIds!!)
            PropertyValue.Projects::class.getIntValue() -> PropertyValue.Projects(id, valueIds!!)
            PropertyValue.Activities::class.getIntValue() -> PropertyValue.Activities(id, valueIds!!)
            PropertyValue.Areas::class.getIntValue() -> PropertyValue.Areas(id, valueIds!!)
            PropertyValue.People::class.getIntValue() -> PropertyValue.People(id, valueIds!!)
            PropertyValue.Tags::class.getIntValue() -> PropertyValue.Tags(id, valueIds!!)
            PropertyValue.Places::class.getIntValue() -> PropertyValue.Places(id, valueIds!!)
            PropertyValue.Month::class.getIntValue() -> PropertyValue.Month(id, valueMonth!!.toDateTimeMonth())
            PropertyValue.Year::class.getIntValue() -> PropertyValue.Year(id, valueInt!!)
            PropertyValue.Attachments::class.getIntValue() -> PropertyValue.Attachments(id, valueAttachments!!.map { it.toAttachment() })
            else -> throw IllegalArgumentException("PropertyValueSerializable toPropertyValue with type $type")
        }
    }
}
