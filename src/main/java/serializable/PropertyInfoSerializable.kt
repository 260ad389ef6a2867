package serializable

import entity.support.note.PropertyInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.ColumnWidth

/**
 * Only type, id, title and archived are required in the JSON. Every other field is nullable or has
 * a default, so which ones must be set depends on type. A missing columnWidth decodes as
 * ColumnWidth.default.
 */
@Serializable
data class PropertyInfoSerializable(
        val type: Int,
        val id: String,
        val title: String,
        val archived: Boolean,
        val defaultText: String? = null,
        val defaultDouble: Double? = null,
        val defaultBoolean: Boolean? = null,
        val defaultId: String? = null,
        val defaultIds: List<String>? = null,

        val defaultDateTimeDate: DateTimeDateSerializable? = null,
        val defaultDateTime: DateTimeSerializable? = null,
        val defaultLocalTime: LocalTimeSerializable? = null,
        val defaultTimeSpan: TimeSpanSerializable? = null,
        val defaultCompletableItemState: CompletableItemStateSerializable? = null,
        val defaultRating: RatingSerializable? = null,
        val defaultItems: List<ItemSerializable>? = null,
        val defaultMonth: DateTimeMonthSerializable? = null,
        val defaultYear: Int? = null,

        val unit: String? = null,

        val inputMethodQuantity: QuantityInputMethodSerializable? = null,
        val inputMethodSelection: SelectionInputMethodSerializable? = null,

        val options: List<ChoiceOptionSerializable>? = null,
        val collection: String? = null,
        val otherCollection: String? = null,

        //config field
        val columnWidth: ColumnWidthSerializable = ColumnWidth.default.toSerializable(),
        val useHeartShape: Boolean? = null,
        val color: ColorSerializable? = null
) {

    /**
     * Encodes with the generated serializer, so the output keys are the property names above.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toPropertyInfo(): PropertyInfo<*> {
        // Each branch compares type with getIntValue for one PropertyInfo subclass, so the stored
        // number must equal that value for the intended class. A type no branch matches throws
        // IllegalArgumentException. Fields meant for other kinds are ignored, e.g. defaultText on
        // a Quantity.
        return when (type) {
            getIntValue(PropertyInfo.Text::class) -> PropertyInfo.Text(id, title, archived, defaultText, columnWidth.toColumnWidth())
            // Quantity needs unit and inputMethodQuantity. If either is absent, the !! throws a
            // NullPointerException, not the IllegalArgumentException below.
            getIntValue(PropertyInfo.Quantity::class) -> PropertyInfo.Quantity(id, title, archived, defaultDouble, columnWidth.toColumnWidth(), unit!!, inputMethodQuantity!!.toQuantityInputMethod())
            // Selection needs both options and inputMethodSelection, and each is asserted
            // non-null.
            getIntValue(PropertyInfo.Selection::class) -> PropertyInfo.Selection(id, title, archived, defaultId, columnWidth.toColumnWidth(), options!!.map { it.toChoiceOption() }, inputMethodSelection!!.toSelectionInputMethod())
            getIntValue(PropertyInfo.Checkbox::class) -> PropertyInfo.Checkbox(id, title, archived, defaultBoolean, columnWidth.toColumnWidth())
            // Checklist takes its default from defaultIds, not defaultId as Selection does, and
            // still requires options.
            getIntValue(PropertyInfo.Checklist::class) -> PropertyInfo.Checklist(id, title, archived, defaultIds, columnWidth.toColumnWidth(), options!!.map { it.toChoiceOption() })
            // Medias and the other kinds built without a default argument ignore every default
            // field.
            getIntValue(PropertyInfo.Medias::class) -> PropertyInfo.Medias(id, title, archived, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Date::class) -> PropertyInfo.Date(id, title, archived, defaultDateTimeDate?.toDateTimeDate(), columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.LocalTime::class) -> PropertyInfo.LocalTime(id, title, archived, defaultLocalTime?.toLocalTime(), columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.DateTime::class) -> PropertyInfo.DateTime(id, title, archived, defaultDateTime?.toDateTime(), columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Duration::class) -> PropertyInfo.Duration(id, title, archived, defaultTimeSpan?.toTimeSpan(), columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.CompletableState::class) -> PropertyInfo.CompletableState(id, title, archived, defaultCompletableItemState?.toCompletableItemState(), columnWidth.toColumnWidth())
            // useHeartShape must be present for Rating, while color stays optional and becomes
            // null when absent.
            getIntValue(PropertyInfo.Rating::class) -> PropertyInfo.Rating(id, title, archived, defaultRating?.toRating(), columnWidth.toColumnWidth(), useHeartShape!!, color = this.color?.toColor())
            // Organizers and Mentions both take their default from defaultItems.
            getIntValue(PropertyInfo.Organizers::class) -> PropertyInfo.Organizers(id, title, archived, defaultItems?.map { it.toItem() }, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Mentions::class) -> PropertyInfo.Mentions(id, title, archived, defaultItems?.map { it.toItem() }, columnWidth.toColumnWidth())
            // Relation needs both collection and otherCollection, and a missing one throws on the
            // !!.
            getIntValue(PropertyInfo.Relation::class) -> PropertyInfo.Relation(id, title, archived, columnWidth.toColumnWidth(), collection!!, otherCollection!!)
            getIntValue(PropertyInfo.CreatedAt::class) -> PropertyInfo.CreatedAt(id, title, archived, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.ArchivedAt::class) -> PropertyInfo.ArchivedAt(id, title, archived, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.URLs::class) -> PropertyInfo.URLs(id, title, archived, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.RichText::class) -> PropertyInfo.RichText(id, title, archived, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Tasks::class) -> PropertyInfo.Tasks(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Goals::class) -> PropertyInfo.Goals(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Projects::class) -> PropertyInfo.Projects(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Activities::class) -> PropertyInfo.Activities(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Areas::class) -> PropertyInfo.Areas(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.People::class) -> PropertyInfo.People(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Tags::class) -> PropertyInfo.Tags(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Places::class) -> PropertyInfo.Places(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Month::class) -> PropertyInfo.Month(id, title, archived, defaultMonth?.toDateTimeMonth(), columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Year::class) -> PropertyInfo.Year(id, title, archived, defaultYear, columnWidth.toColumnWidth())
            getIntValue(PropertyInfo.Attachments::class) -> PropertyInfo.Attachments(id, title, archived, columnWidth.toColumnWidth())

            else -> throw IllegalArgumentException("PropertyInfoSerializable toPropertyInfo with type $type")
        }
    }
}
