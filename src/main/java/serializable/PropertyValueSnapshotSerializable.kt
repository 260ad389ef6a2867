package serializable

import entity.support.snapshot.PropertyValueSnapshot
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Flat form of every PropertyValueSnapshot kind: one nullable field per value kind, chosen by
 * type. All value fields default to null, so JSON with only the needed field still decodes.
 */
@Serializable
data class PropertyValueSnapshotSerializable(
        val type: Int,
        val id: String,
        val title: String,
        val valueString: String? = null,
        val valueStrings: List<String>? = null,
        val valueRichContent: RichContentSerializable? = null,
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
     * Uses the generated serializer, so output keys match these property names; renaming a
     * property changes the stored JSON.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toPropertyValueSnapshot(): PropertyValueSnapshot<*> {
        // The type code alone picks the variant; only the field that variant reads must be
        // non-null, and a missing one throws NullPointerException from !!. Unknown codes throw
        // IllegalArgumentException.
        return when (type) {
            PropertyValueSnapshot.Text::class.getIntValue() -> PropertyValueSnapshot.Text(id, title, valueString!!)
            PropertyValueSnapshot.RichText::class.getIntValue() -> PropertyValueSnapshot.RichText(id, title, valueRichContent!!.toRichContent())
            // Quantity is the only kind needing two fields, valueDouble and unit, and it fails if
            // either is absent.
            PropertyValueSnapshot.Quantity::class.getIntValue() -> PropertyValueSnapshot.Quantity(id, title, valueDouble!!, unit!!.toMeasureUnit())
            PropertyValueSnapshot.Selection::class.getIntValue() -> PropertyValueSnapshot.Selection(id, title, valueChoiceOption!!.toChoiceOption())
            PropertyValueSnapshot.Checkbox::class.getIntValue() -> PropertyValueSnapshot.Checkbox(id, title, valueBoolean!!)
            PropertyValueSnapshot.Checklist::class.getIntValue() -> PropertyValueSnapshot.Checklist(id, title, valueChoiceOptions!!.map { it.toChoiceOption() })
            // Only each item's id is kept; the rest of every ItemSerializable is dropped, so this
            // direction loses data.
            PropertyValueSnapshot.Medias::class.getIntValue() -> PropertyValueSnapshot.Medias(id, title, valueItems!!.map { it.id })
            PropertyValueSnapshot.Date::class.getIntValue() -> PropertyValueSnapshot.Date(id, title, valueDateTimeDate!!.toDateTimeDate())
            PropertyValueSnapshot.LocalTime::class.getIntValue() -> PropertyValueSnapshot.LocalTime(id, title, valueLocalTime!!.toLocalTime())
            PropertyValueSnapshot.DateTime::class.getIntValue() -> PropertyValueSnapshot.DateTime(id, title, valueDateTime!!.toDateTime())
            PropertyValueSnapshot.Duration::class.getIntValue() -> PropertyValueSnapshot.Duration(id, title, valueTimeSpan!!.toTimeSpan())
            PropertyValueSnapshot.CompletableState::class.getIntValue() -> PropertyValueSnapshot.CompletableState(id, title, valueCompletableItemState!!.toCompletableItemState())
            // useHeartShape and color are optional for Rating only: a missing useHeartShape
            // becomes false and a missing color stays null.
            PropertyValueSnapshot.Rating::class.getIntValue() -> PropertyValueSnapshot.Rating(id, title, valueRating!!.toRating(), useHeartShape ?: false, color?.toColor())
            // Organizers, Mentions, Relation, Tasks, Goals, Projects, Activities, Areas, People,
            // Tags and Places all read valueEntities, so these kinds differ only by the type code.
            PropertyValueSnapshot.Organizers::class.getIntValue() -> PropertyValueSnapshot.Organizers(id, title, valueEntities!!.map { it.toSimpleEntitySnapshot() })
            PropertyValueSnapshot.Mentions::class.getIntValue() -> PropertyValueSnapshot.Mentions(id, title, valueEntities!!.map { it.toSimpleEntitySnapshot() })
            PropertyValueSnapshot.Relation::class.getIntValue() -> PropertyValueSnapshot.Relation(id, title, valueEntities!!.map { it.toSimpleEntitySnapshot() })
            PropertyValueSnapshot.URLs::class.getIntValue() -> PropertyValueSnapshot.URLs(id, title, valueStrings!!)
            PropertyValueSnapshot.Tasks::class.getIntValue() -> PropertyValueSnapshot.Tasks(id, title, valueEntities!!.map { it.toSimpleEntitySnapshot() })
            PropertyValueSnapshot.Goals::class.getIntValue() -> PropertyValueSnapshot.Goals(id, title, valueEntities!!.map { it.toSimpleEntitySnapshot() })
            PropertyValueSnapshot.Projects::class.getIntValue() -> PropertyValueSnapshot.Projects(id, title, valueEntities!!.map { it.toSimpleEntitySnapshot() })
            PropertyValueSnapshot.Activities::class.getIntValue() -> PropertyValueSnapshot.Activities(id, title, valueEntities!!.map { it.toSimpleEntitySnapshot() })
            PropertyValueSnapshot.Areas::class.getIntValue() -> PropertyValueSnapshot.Areas(id, title, valueEntities!!.map { it.toSimpleEntitySnapshot() })
            PropertyValueSnapshot.People::class.getIntValue() -> PropertyValueSnapshot.People(id, title, valueEntities!!.map { it.toSimpleEntitySnapshot() })
            PropertyValueSnapshot.Tags::class.getIntValue() -> PropertyValueSnapshot.Tags(id, title, valueEntities!!.map { it.toSimpleEntitySnapshot() })
            PropertyValueSnapshot.Places::class.getIntValue() -> PropertyValueSnapshot.Places(id, title, valueEntities!!.map { it.toSimpleEntitySnapshot() })
            // CreatedAt and ArchivedAt share valueDateTime with DateTime; again only type tells
            // them apart.
            PropertyValueSnapshot.CreatedAt::class.getIntValue() -> PropertyValueSnapshot.CreatedAt(id, title, valueDateTime!!.toDateTime())
            PropertyValueSnapshot.ArchivedAt::class.getIntValue() -> PropertyValueSnapshot.ArchivedAt(id, title, valueDateTime!!.toDateTime())
            PropertyValueSnapshot.Month::class.getIntValue() -> PropertyValueSnapshot.Month(id, title, valueMonth!!.toDateTimeMonth())
            PropertyValueSnapshot.Year::class.getIntValue() -> PropertyValueSnapshot.Year(id, title, valueInt!!)
            PropertyValueSnapshot.Attachments::class.getIntValue() -> PropertyValueSnapshot.Attachments(id, title, valueAttachments!!.map { it.toAttachmentSnapshot() })
            else -> throw IllegalArgumentException("PropertyValueSnapshotSerializable toPropertyValueSnapshot with type $type")
        }
    }


}
