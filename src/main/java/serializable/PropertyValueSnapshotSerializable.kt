/*
 * Converts property value snapshots to and from a flat, serializable record and a JSON string.
 * Going out, toSerializable picks the branch for the snapshot's subclass, writes that class's
 * integer code into type and fills only the field that kind uses; stringify then encodes the
 * record. Coming back, toPropertyValueSnapshot reads type, finds the class whose code equals it,
 * and rebuilds that subclass from the matching field. Both directions share the class-to-code
 * table at the bottom, so each code must stay unique and stable for decoding to build the same
 * subclass that was encoded.
 */
package serializable

import entity.support.snapshot.PropertyValueSnapshot
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import kotlin.reflect.KClass

/**
 * One record holds any kind of property value: type says which kind, id and title are always
 * present, and every other field is nullable with a null default, so only the one or two fields a
 * kind uses need to be set. Several kinds share a field, for example valueDateTime carries
 * DateTime, CreatedAt and ArchivedAt, so the type code is the only thing that tells them apart.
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
     * Encodes this record with its generated kotlinx.serialization serializer through the shared
     * JSON component; the type code travels with the record, and toPropertyValueSnapshot needs it
     * later to pick the kind.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Rebuilds the typed snapshot named by type. Each branch reads only the field its kind needs
     * and applies !! to it, so a record whose type does not match its filled field, such as type 0
     * with valueString null, throws a NullPointerException instead of returning a snapshot.
     */
    fun toPropertyValueSnapshot(): PropertyValueSnapshot<*> {
        // The branch conditions are calls, not constants, so they are evaluated top to bottom
        // until one equals type; for type 12 the Rating branch matches because Rating's class maps
        // to 12 in the table below. A code with no branch, such as 30, falls to the else and
        // throws IllegalArgumentException naming the code.
        return when (type) {
            PropertyValueSnapshot.Text::class.getIntValue() -> PropertyValueSnapshot.Text(id, title, valueString!!)
            PropertyValueSnapshot.RichText::class.getIntValue() -> PropertyValueSnapshot.RichText(id, title, valueRichContent!!.toRichContent())
            // Quantity needs both valueDouble and unit; a record missing either one throws.
            PropertyValueSnapshot.Quantity::class.getIntValue() -> PropertyValueSnapshot.Quantity(id, title, valueDouble!!, unit!!.toMeasureUnit())
            PropertyValueSnapshot.Selection::class.getIntValue() -> PropertyValueSnapshot.Selection(id, title, valueChoiceOption!!.toChoiceOption())
            PropertyValueSnapshot.Checkbox::class.getIntValue() -> PropertyValueSnapshot.Checkbox(id, title, valueBoolean!!)
            PropertyValueSnapshot.Checklist::class.getIntValue() -> PropertyValueSnapshot.Checklist(id, title, valueChoiceOptions!!.map { it.toChoiceOption() })
            // Only the id of each stored item is kept, so a Medias snapshot rebuilt here carries
            // just the ids taken from the items that toSerializable wrote.
            PropertyValueSnapshot.Medias::class.getIntValue() -> PropertyValueSnapshot.Medias(id, title, valueItems!!.map { it.id })
            PropertyValueSnapshot.Date::class.getIntValue() -> PropertyValueSnapshot.Date(id, title, valueDateTimeDate!!.toDateTimeDate())
            PropertyValueSnapshot.LocalTime::class.getIntValue() -> PropertyValueSnapshot.LocalTime(id, title, valueLocalTime!!.toLocalTime())
            PropertyValueSnapshot.DateTime::class.getIntValue() -> PropertyValueSnapshot.DateTime(id, title, valueDateTime!!.toDateTime())
            PropertyValueSnapshot.Duration::class.getIntValue() -> PropertyValueSnapshot.Duration(id, title, valueTimeSpan!!.toTimeSpan())
            PropertyValueSnapshot.CompletableState::class.getIntValue() -> PropertyValueSnapshot.CompletableState(id, title, valueCompletableItemState!!.toCompletableItemState())
            // useHeartShape and color are optional here: a missing useHeartShape becomes false and
            // a missing color stays null, so Rating records without them still decode.
            PropertyValueSnapshot.Rating::class.getIntValue() -> PropertyValueSnapshot.Rating(id, title, valueRating!!.toRating(), useHeartShape ?: false, color?.toColor())
            // This and the other entity-list kinds below all read valueEntities; they differ only
            // by the type code that selected the branch.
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
            // CreatedAt and ArchivedAt read the same valueDateTime field as DateTime; only the
            // code decides which subclass is built.
            PropertyValueSnapshot.CreatedAt::class.getIntValue() -> PropertyValueSnapshot.CreatedAt(id, title, valueDateTime!!.toDateTime())
            PropertyValueSnapshot.ArchivedAt::class.getIntValue() -> PropertyValueSnapshot.ArchivedAt(id, title, valueDateTime!!.toDateTime())
            PropertyValueSnapshot.Month::class.getIntValue() -> PropertyValueSnapshot.Month(id, title, valueMonth!!.toDateTimeMonth())
            // Year is stored as a plain Int in valueInt, with no wrapper type.
            PropertyValueSnapshot.Year::class.getIntValue() -> PropertyValueSnapshot.Year(id, title, valueInt!!)
            PropertyValueSnapshot.Attachments::class.getIntValue() -> PropertyValueSnapshot.Attachments(id, title, valueAttachments!!.map { it.toAttachmentSnapshot() })
            else -> throw IllegalArgumentException("PropertyValueSnapshotSerializable toPropertyValueSnapshot with type $type")
        }
    }


}

/**
 * Turns a typed snapshot into the flat record, writing the class's code into type and the value
 * into the one field toPropertyValueSnapshot reads back for that code. The when has no else
 * branch, so a new PropertyValueSnapshot subclass fails to compile here until it gets a branch; it
 * also needs a code in the table below and a branch in toPropertyValueSnapshot, or decoding it
 * will throw.
 */
fun PropertyValueSnapshot<*>.toSerializable(): PropertyValueSnapshotSerializable {
    // Each branch passes the type code positionally and the rest by name, and the field chosen
    // must be the one the matching decode branch reads; a DateTime written into valueMonth, for
    // example, would fail on decode with a NullPointerException from valueDateTime!!.
    return when (this) {
        is PropertyValueSnapshot.Text ->
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.Text::class.getIntValue(),
                    id = id,
                    title = title,
                    valueString = value
            )
        is PropertyValueSnapshot.RichText ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.RichText::class.getIntValue(),
                    id = id,
                    title = title,
                    valueRichContent = value.toSerializable()
            )
        is PropertyValueSnapshot.Date ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.Date::class.getIntValue(),
                id = id,
                title = title,
                valueDateTimeDate = value.toSerializable()
            )
        is PropertyValueSnapshot.Quantity ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.Quantity::class.getIntValue(),
                id = id,
                title = title,
                valueDouble = value,
                unit = unit.toSerializable()
            )
        is PropertyValueSnapshot.Selection ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.Selection::class.getIntValue(),
                id = id,
                title = title,
                valueChoiceOption = value.toSerializable()
            )
        is PropertyValueSnapshot.Checklist ->
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.Checklist::class.getIntValue(),
                    id = id,
                    title = title,
                    valueChoiceOptions = value.map { it.toSerializable() }
            )
        is PropertyValueSnapshot.Medias ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.Medias::class.getIntValue(),
                    id = id,
                    title = title,
                    valueItems = value.map { it.toItem(JIFileModel).toSerializable() }
            )
        is PropertyValueSnapshot.LocalTime ->
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.LocalTime::class.getIntValue(),
                    id = id,
                    title = title,
                    valueLocalTime = value.toSerializable()
            )
        is PropertyValueSnapshot.Rating -> {
            // Besides its value, Rating writes useHeartShape as given and color only when present,
            // matching the false and null defaults applied on decode.
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.Rating::class.getIntValue(),
                    id = id,
                    title = title,
                    valueRating = value.toSerializable(),
                    useHeartShape = useHeartShape,
                    color = color?.toSerializable()
            )
        }
        is PropertyValueSnapshot.Duration -> {
            // Duration is the only kind stored in valueTimeSpan.
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.Duration::class.getIntValue(),
                    id = id,
                    title = title,
                    valueTimeSpan = value.toSerializable()
            )
        }
        is PropertyValueSnapshot.CompletableState -> {
            // CompletableState uses its own valueCompletableItemState field, which no other kind
            // shares.
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.CompletableState::class.getIntValue(),
                    id = id,
                    title = title,
                    valueCompletableItemState = value.toSerializable()
            )
        }
        is PropertyValueSnapshot.Checkbox -> {
            // Checkbox stores its flag directly in valueBoolean; the !! on decode means a false
            // value decodes normally and only a missing one throws.
            PropertyValueSnapshotSerializable(
                    PropertyValueSnapshot.Checkbox::class.getIntValue(),
                    id = id,
                    title = title,
                    valueBoolean = value
            )
        }
        is PropertyValueSnapshot.Organizers -> {
            // Organizers and the other entity-list kinds below all share valueEntities, converting
            // each entity one by one; an empty list is stored as an empty list rather than null,
            // so valueEntities!! on decode accepts it and yields an empty list again.
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.Organizers::class.getIntValue(),
                id = id,
                title = title,
                valueEntities = value.map { it.toSerializable() }
            )
        }
        is PropertyValueSnapshot.DateTime -> PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.DateTime::class.getIntValue(),
                id = id,
                title = title,
                valueDateTime = value.toSerializable()
        )
        is PropertyValueSnapshot.Mentions -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Mentions::class.getIntValue(),
            id = id,
            title = title,
            valueEntities = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Relation -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Relation::class.getIntValue(),
            id = id,
            title = title,
            valueEntities = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Activities -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Activities::class.getIntValue(),
            id = id,
            title = title,
            valueEntities = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Areas -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Areas::class.getIntValue(),
            id = id,
            title = title,
            valueEntities = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Goals -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Goals::class.getIntValue(),
            id = id,
            title = title,
            valueEntities = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.People -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.People::class.getIntValue(),
            id = id,
            title = title,
            valueEntities = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Places -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Places::class.getIntValue(),
            id = id,
            title = title,
            valueEntities = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Projects -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Projects::class.getIntValue(),
            id = id,
            title = title,
            valueEntities = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Tags -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Tags::class.getIntValue(),
            id = id,
            title = title,
            valueEntities = value.map { it.toSerializable() }
        )

        is PropertyValueSnapshot.Tasks -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Tasks::class.getIntValue(),
            id = id,
            title = title,
            valueEntities = value.map { it.toSerializable() }
        )
        is PropertyValueSnapshot.Attachments ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.Attachments::class.getIntValue(),
                id = id,
                title = title,
                valueAttachments = value.map { it.toSerializable() }
            )
        is PropertyValueSnapshot.URLs ->
            PropertyValueSnapshotSerializable(
                PropertyValueSnapshot.URLs::class.getIntValue(),
                id = id,
                title = title,
                valueStrings = value
            )
        is PropertyValueSnapshot.CreatedAt -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.CreatedAt::class.getIntValue(),
            id = id,
            title = title,
            valueDateTime = value.toSerializable()
        )
        is PropertyValueSnapshot.ArchivedAt -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.ArchivedAt::class.getIntValue(),
            id = id,
            title = title,
            valueDateTime = value.toSerializable()
        )
        is PropertyValueSnapshot.Month -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Month::class.getIntValue(),
            id = id,
            title = title,
            valueMonth = value.toSerializable()
        )
        is PropertyValueSnapshot.Year -> PropertyValueSnapshotSerializable(
            PropertyValueSnapshot.Year::class.getIntValue(),
            id = id,
            title = title,
            valueInt = this.value
                                                                          )
    }
}

/**
 * Gives a snapshot's code from its runtime class. The lookup compares classes exactly, so an
 * instance whose runtime class is a further subclass of one listed below would not match and would
 * throw.
 */
fun PropertyValueSnapshot<*>.getIntValue(): Int = this::class.getIntValue()

// Numeric type code of each snapshot class
fun <T : PropertyValueSnapshot<*>> KClass<T>.getIntValue(): Int =
    when (this) {
        // Codes run from 0 to 29, one per class. The code is stored in the type field of every
        // serialized record, so renumbering or reusing a code would make existing records decode
        // as a different kind or fail; a new class needs a number not used here.
        PropertyValueSnapshot.Text::class -> 0
        PropertyValueSnapshot.RichText::class -> 1
        PropertyValueSnapshot.Quantity::class -> 2
        PropertyValueSnapshot.Selection::class -> 3
        PropertyValueSnapshot.Checkbox::class -> 4
        PropertyValueSnapshot.Checklist::class -> 5
        PropertyValueSnapshot.Medias::class -> 6
        PropertyValueSnapshot.Date::class -> 7
        PropertyValueSnapshot.LocalTime::class -> 8
        PropertyValueSnapshot.DateTime::class -> 9
        PropertyValueSnapshot.Duration::class -> 10
        PropertyValueSnapshot.CompletableState::class -> 11
        PropertyValueSnapshot.Rating::class -> 12
        PropertyValueSnapshot.Organizers::class -> 13
        PropertyValueSnapshot.Mentions::class -> 14
        PropertyValueSnapshot.Relation::class -> 15
        // The numbering does not follow the order of the branches in toPropertyValueSnapshot,
        // where CreatedAt comes after Places; only the pairing of class and number matters, as 16
        // here.
        PropertyValueSnapshot.CreatedAt::class -> 16
        PropertyValueSnapshot.ArchivedAt::class -> 17
        PropertyValueSnapshot.URLs::class -> 18
        PropertyValueSnapshot.Tasks::class -> 19
        PropertyValueSnapshot.Goals::class -> 20
        PropertyValueSnapshot.Projects::class -> 21
        PropertyValueSnapshot.Activities::class -> 22
        PropertyValueSnapshot.Areas::class -> 23
        PropertyValueSnapshot.People::class -> 24
        PropertyValueSnapshot.Tags::class -> 25
        PropertyValueSnapshot.Places::class -> 26
        PropertyValueSnapshot.Month::class -> 27
        PropertyValueSnapshot.Year::class -> 28
        // Any class not listed reaches this else and throws IllegalArgumentException with no
        // message.
        PropertyValueSnapshot.Attachments::class -> 29
        else -> throw IllegalArgumentException()
    }
