/*
 * Converts note property definitions between the `PropertyInfo` variants and one flat,
 * serializable record that has a nullable slot for each kind of default or setting. Each variant
 * is tagged by an integer code taken from the `KClass.getIntValue` table. `toSerializable` writes
 * that code plus only the slots its variant uses and leaves the rest at their defaults.
 * `toPropertyInfo` reads the code back to choose which slots to read and which constructor to
 * call. `stringify` turns the record into a JSON string. Both directions depend on the same code
 * table, so changing a number makes records written with the old number decode as another variant
 * or fail.
 */
package serializable

import entity.support.note.PropertyInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.ColumnWidth
import kotlin.reflect.KClass

/**
 * One record shape serves every variant, with `type` selecting the meaning. Every slot except
 * `type`, `id`, `title` and `archived` has a default, so kotlinx decoding accepts input that lacks
 * those keys and fills in the default. Several slots are shared between variants: `defaultIds` is
 * used by Checklist and by the id-list variants, `defaultItems` by Organizers and Mentions, and
 * `options` by Selection and Checklist. When a `columnWidth` key is missing, it falls back to
 * `ColumnWidth.default` converted to its serializable form.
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
     * Encodes this record with its generated kotlinx serializer, passed to the `stringify` of the
     * shared JSON component.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Rebuilds the matching variant from `type`, reading only the slots that variant uses and
     * ignoring the others. A code with no branch throws `IllegalArgumentException` naming the
     * code. The `!!` slots are required for their variant, and a null one throws a
     * `NullPointerException`. For example, type 2 with unit "kg" and `inputMethodQuantity` set
     * yields a `Quantity` whose default is `defaultDouble`, null or not. The same type 2 without
     * `unit` throws.
     */
    fun toPropertyInfo(): PropertyInfo<*> {
        // The branch conditions are not constants, so each one calls `getIntValue`, and the
        // branches are tried in order until one equals `type`. Branch order does not change the
        // result, because each code belongs to exactly one class.
        return when (type) {
            // `columnWidth` is never null, so every branch converts it without a null check.
            PropertyInfo.Text::class.getIntValue() -> PropertyInfo.Text(id, title, archived, defaultText, columnWidth.toColumnWidth())
            // `Quantity` needs both `unit` and `inputMethodQuantity`, which its write branch
            // always fills in.
            PropertyInfo.Quantity::class.getIntValue() -> PropertyInfo.Quantity(id, title, archived, defaultDouble, columnWidth.toColumnWidth(), unit!!, inputMethodQuantity!!.toQuantityInputMethod())
            // `options` is converted element by element and keeps its order. Both `options` and
            // `inputMethodSelection` are required for this variant.
            PropertyInfo.Selection::class.getIntValue() -> PropertyInfo.Selection(id, title, archived, defaultId, columnWidth.toColumnWidth(), options!!.map { it.toChoiceOption() }, inputMethodSelection!!.toSelectionInputMethod())
            PropertyInfo.Checkbox::class.getIntValue() -> PropertyInfo.Checkbox(id, title, archived, defaultBoolean, columnWidth.toColumnWidth())
            // `Checklist` reuses the shared `defaultIds` slot for its default and still requires
            // `options`.
            PropertyInfo.Checklist::class.getIntValue() -> PropertyInfo.Checklist(id, title, archived, defaultIds, columnWidth.toColumnWidth(), options!!.map { it.toChoiceOption() })
            // `Medias` takes no default value, so any default slot present in the record is
            // ignored.
            PropertyInfo.Medias::class.getIntValue() -> PropertyInfo.Medias(id, title, archived, columnWidth.toColumnWidth())
            // Optional defaults are converted with `?.`, so a missing default stays null instead
            // of throwing.
            PropertyInfo.Date::class.getIntValue() -> PropertyInfo.Date(id, title, archived, defaultDateTimeDate?.toDateTimeDate(), columnWidth.toColumnWidth())
            PropertyInfo.LocalTime::class.getIntValue() -> PropertyInfo.LocalTime(id, title, archived, defaultLocalTime?.toLocalTime(), columnWidth.toColumnWidth())
            PropertyInfo.DateTime::class.getIntValue() -> PropertyInfo.DateTime(id, title, archived, defaultDateTime?.toDateTime(), columnWidth.toColumnWidth())
            PropertyInfo.Duration::class.getIntValue() -> PropertyInfo.Duration(id, title, archived, defaultTimeSpan?.toTimeSpan(), columnWidth.toColumnWidth())
            PropertyInfo.CompletableState::class.getIntValue() -> PropertyInfo.CompletableState(id, title, archived, defaultCompletableItemState?.toCompletableItemState(), columnWidth.toColumnWidth())
            // `useHeartShape` is required here, while `color` is optional and passed by name.
            PropertyInfo.Rating::class.getIntValue() -> PropertyInfo.Rating(id, title, archived, defaultRating?.toRating(), columnWidth.toColumnWidth(), useHeartShape!!, color = this.color?.toColor())
            // `Organizers` and `Mentions` both read `defaultItems`, converted item by item. Only
            // `type` tells these two variants apart.
            PropertyInfo.Organizers::class.getIntValue() -> PropertyInfo.Organizers(id, title, archived, defaultItems?.map { it.toItem() }, columnWidth.toColumnWidth())
            PropertyInfo.Mentions::class.getIntValue() -> PropertyInfo.Mentions(id, title, archived, defaultItems?.map { it.toItem() }, columnWidth.toColumnWidth())
            // `Relation` has no default. It requires both collection names and throws if either
            // one is missing.
            PropertyInfo.Relation::class.getIntValue() -> PropertyInfo.Relation(id, title, archived, columnWidth.toColumnWidth(), collection!!, otherCollection!!)
            // These variants carry only the common fields plus `columnWidth`.
            PropertyInfo.CreatedAt::class.getIntValue() -> PropertyInfo.CreatedAt(id, title, archived, columnWidth.toColumnWidth())
            PropertyInfo.ArchivedAt::class.getIntValue() -> PropertyInfo.ArchivedAt(id, title, archived, columnWidth.toColumnWidth())
            PropertyInfo.URLs::class.getIntValue() -> PropertyInfo.URLs(id, title, archived, columnWidth.toColumnWidth())
            PropertyInfo.RichText::class.getIntValue() -> PropertyInfo.RichText(id, title, archived, columnWidth.toColumnWidth())
            // `Tasks` through `Places` all read the same `defaultIds` list unchanged, so the code
            // in `type` is the only thing that separates them.
            PropertyInfo.Tasks::class.getIntValue() -> PropertyInfo.Tasks(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            PropertyInfo.Goals::class.getIntValue() -> PropertyInfo.Goals(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            PropertyInfo.Projects::class.getIntValue() -> PropertyInfo.Projects(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            PropertyInfo.Activities::class.getIntValue() -> PropertyInfo.Activities(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            PropertyInfo.Areas::class.getIntValue() -> PropertyInfo.Areas(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            PropertyInfo.People::class.getIntValue() -> PropertyInfo.People(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            PropertyInfo.Tags::class.getIntValue() -> PropertyInfo.Tags(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            PropertyInfo.Places::class.getIntValue() -> PropertyInfo.Places(id, title, archived, defaultIds, columnWidth.toColumnWidth())
            // The month default goes through its own converter, and a null stays null.
            PropertyInfo.Month::class.getIntValue() -> PropertyInfo.Month(id, title, archived, defaultMonth?.toDateTimeMonth(), columnWidth.toColumnWidth())
            // The year default is a plain `Int` and is passed through unchanged.
            PropertyInfo.Year::class.getIntValue() -> PropertyInfo.Year(id, title, archived, defaultYear, columnWidth.toColumnWidth())
            // `Attachments` carries no default. Any code not matched by this branch or an earlier
            // one reaches the throwing `else`.
            PropertyInfo.Attachments::class.getIntValue() -> PropertyInfo.Attachments(id, title, archived, columnWidth.toColumnWidth())

            else -> throw IllegalArgumentException("PropertyInfoSerializable toPropertyInfo with type $type")
        }
    }
}

/**
 * Flattens a variant into a record. Each branch stamps `type` with that class's code, copies `id`,
 * `title`, `archived` and `columnWidth`, and puts the variant's own values into the slots that
 * `toPropertyInfo` reads back for the same code. The `when` is used as a value and has no `else`,
 * so the compiler requires it to cover every subtype. A new subtype will not compile until it has
 * a branch here.
 */
fun PropertyInfo<*>.toSerializable(): PropertyInfoSerializable {
    // Branch order here is independent of the code numbers and of the order of the reading
    // branches.
    return when (this) {
        is PropertyInfo.Text -> {
            // A text default goes into `defaultText`, which is exactly the slot the reading side
            // passes back.
            PropertyInfoSerializable(
                type = PropertyInfo.Text::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultText = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.RichText -> {
            // `RichText` stores no default, matching its reading branch, which takes none.
            PropertyInfoSerializable(
                type = PropertyInfo.RichText::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Quantity -> {
            // `unit` and the converted input method are both written, because the reading branch
            // requires both with `!!`.
            PropertyInfoSerializable(
                type = PropertyInfo.Quantity::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultDouble = defaultValue,
                unit = unit,
                inputMethodQuantity = inputMethod.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Selection -> {
            // The chosen default id goes to `defaultId`. The options and the input method are
            // converted, and the reading side needs both.
            PropertyInfoSerializable(
                type = PropertyInfo.Selection::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultId = defaultValue,
                options = options.map { it.toSerializable() },
                inputMethodSelection = inputMethod.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Checkbox -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Checkbox::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultBoolean = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Checklist -> {
            // The default checked ids share the `defaultIds` slot with the id-list variants. The
            // options are written because the reading side requires them.
            PropertyInfoSerializable(
                type = PropertyInfo.Checklist::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultIds = defaultValue,
                options = options.map { it.toSerializable() },
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Medias -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Medias::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Date -> {
            // A null default date stays null, and the reading side accepts that.
            PropertyInfoSerializable(
                type = PropertyInfo.Date::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultDateTimeDate = defaultValue?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.LocalTime -> {
            PropertyInfoSerializable(
                type = PropertyInfo.LocalTime::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultLocalTime = defaultValue?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.DateTime -> {
            PropertyInfoSerializable(
                type = PropertyInfo.DateTime::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultDateTime = defaultValue?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Duration -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Duration::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultTimeSpan = defaultValue?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.CompletableState -> {
            PropertyInfoSerializable(
                type = PropertyInfo.CompletableState::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultCompletableItemState = defaultValue?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Rating -> {
            // The `useHeartShape` and `color` values written here are what the `Rating` reading
            // branch reads back. `color` is optional on both sides.
            PropertyInfoSerializable(
                type = PropertyInfo.Rating::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultRating = defaultValue?.toSerializable(),
                useHeartShape = useHeartShape,
                color = color?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Organizers -> {
            // The default items are converted one by one, and a null list stays null. `Mentions`
            // below writes the same slot.
            PropertyInfoSerializable(
                type = PropertyInfo.Organizers::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultItems = defaultValue?.map { it.toSerializable() },
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Mentions -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Mentions::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultItems = defaultValue?.map { it.toSerializable() },
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Relation -> {
            // Both collection names are written, and `Relation` decoding requires them.
            PropertyInfoSerializable(
                type = PropertyInfo.Relation::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                collection = collection,
                otherCollection = otherCollection,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.CreatedAt -> {
            // Like `ArchivedAt` and `URLs`, this variant carries only the common fields plus
            // `columnWidth`.
            PropertyInfoSerializable(
                type = PropertyInfo.CreatedAt::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.ArchivedAt -> {
            PropertyInfoSerializable(
                type = PropertyInfo.ArchivedAt::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.URLs -> {
            PropertyInfoSerializable(
                type = PropertyInfo.URLs::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Tasks -> {
            // The default id list is copied as is. The eight id-list variants from here on write
            // identical slots and differ only in the `type` code.
            PropertyInfoSerializable(
                type = PropertyInfo.Tasks::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultIds = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Goals -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Goals::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultIds = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Projects -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Projects::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultIds = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Activities -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Activities::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultIds = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Areas -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Areas::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultIds = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.People -> {
            PropertyInfoSerializable(
                type = PropertyInfo.People::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultIds = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Tags -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Tags::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultIds = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Places -> {
            PropertyInfoSerializable(
                type = PropertyInfo.Places::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultIds = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Month -> {
            // A null default month stays null, which the reading branch accepts.
            PropertyInfoSerializable(
                type = PropertyInfo.Month::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultMonth = defaultValue?.toSerializable(),
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Year -> {
            // The year default is an `Int` and is copied without conversion.
            PropertyInfoSerializable(
                type = PropertyInfo.Year::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                defaultYear = defaultValue,
                columnWidth = columnWidth.toSerializable()
            )
        }
        is PropertyInfo.Attachments -> {
            // `Attachments` stores no default, matching its reading branch.
            PropertyInfoSerializable(
                type = PropertyInfo.Attachments::class.getIntValue(),
                id = id,
                title = title,
                archived = archived,
                columnWidth = columnWidth.toSerializable()
            )
        }
    }
}

/**
 * Looks up the code through `this::class`, which is the exact runtime class of the instance.
 */
fun PropertyInfo<*>.getIntValue(): Int {
    return this::class.getIntValue()
}

/**
 * The single table that maps each variant class to its stored code, numbered 0 to 29 with one code
 * per class. The comparison is equality of `KClass` objects, so only these exact classes match.
 * Any other class throws an `IllegalArgumentException` with no message. Both converters call this
 * table, so a renumbering changes the meaning of every record already encoded.
 */
fun <T : PropertyInfo<*>> KClass<T>.getIntValue(): Int {
    return when (this) {
        // For example, a `Text` definition is written with `type` 0, and reading `type` 0 back
        // rebuilds a `Text`.
        PropertyInfo.Text::class -> 0
        PropertyInfo.RichText::class -> 1
        PropertyInfo.Quantity::class -> 2
        PropertyInfo.Selection::class -> 3
        PropertyInfo.Checkbox::class -> 4
        PropertyInfo.Checklist::class -> 5
        PropertyInfo.Medias::class -> 6
        PropertyInfo.Date::class -> 7
        PropertyInfo.LocalTime::class -> 8
        PropertyInfo.DateTime::class -> 9
        PropertyInfo.Duration::class -> 10
        PropertyInfo.CompletableState::class -> 11
        PropertyInfo.Rating::class -> 12
        PropertyInfo.Organizers::class -> 13
        // Codes 13 and 14 are the only separation between `Organizers` and `Mentions`, which share
        // `defaultItems`.
        PropertyInfo.Mentions::class -> 14
        PropertyInfo.Relation::class -> 15
        PropertyInfo.CreatedAt::class -> 16
        PropertyInfo.ArchivedAt::class -> 17
        PropertyInfo.URLs::class -> 18
        // Codes 19 through 26 are the only separation between the id-list variants, which share
        // `defaultIds`.
        PropertyInfo.Tasks::class -> 19
        PropertyInfo.Goals::class -> 20
        PropertyInfo.Projects::class -> 21
        PropertyInfo.Activities::class -> 22
        PropertyInfo.Areas::class -> 23
        PropertyInfo.People::class -> 24
        PropertyInfo.Tags::class -> 25
        PropertyInfo.Places::class -> 26
        PropertyInfo.Month::class -> 27
        PropertyInfo.Year::class -> 28
        // 29 is the highest code. A new variant needs a code not already in this table, plus a
        // branch in each converter.
        PropertyInfo.Attachments::class -> 29
        else  -> throw IllegalArgumentException()
    }
}
