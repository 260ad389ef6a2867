/*
 * Defines a serializable sealed family of render-data property values and the mapper that builds
 * one from a UIPropertyValue. Each variant pairs the shared id, title and json with a typed value,
 * which is a plain value, a converted render-data object or a list of them. toRD picks the variant
 * from the runtime type of the source and converts only the value through that value's own toRD
 * helper. It copies id, title and json unchanged. Because the base and every variant carry
 * @Serializable, kotlinx.serialization can encode any variant through the sealed base type, tagged
 * with that variant's serial name.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.Entity
import entity.support.UIItem
import entity.support.ui.UIPropertyValue

@Serializable
sealed class RDUIPropertyValue {
    /**
     * Its value is the list produced by toRDUIItems, in source order; nothing here requires the
     * list to be non-empty.
     */
    @Serializable
    data class Activities(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String
    ): RDUIPropertyValue()

    /**
     * Every variant overrides id, title and json, so callers can read these three from any
     * RDUIPropertyValue without checking which variant it is.
     */
    abstract val id: String
    abstract val title: String
    /**
     * toRD copies json verbatim from the source in every branch; nothing in this file parses or
     * validates it.
     */
    abstract val json: String

    // This file shows part 2 of 15 of the abstract class RDUIPropertyValue. This part holds its two
    // serializable variants, Areas and Attachments, each carrying an id, a title, a list value and a json string.
    // Members used here, declared in other parts:
    //   abstract val id: String
    //   abstract val title: String
    //   abstract val json: String

    @Serializable
    data class Areas(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * Unlike the item-list variants, its value holds RDUIAttachment entries, made by passing each
     * source attachment through toRD.
     */
    @Serializable
    data class Attachments(
        override val id: String,
        override val title: String,
        val value: List<RDUIAttachment>,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * The Boolean is copied straight from the source value with no conversion.
     */
    @Serializable
    data class Checkbox(
        override val id: String,
        override val title: String,
        val value: Boolean,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * toRD converts allOptions and value separately. Nothing checks that each chosen option also
     * appears in allOptions, and either list may be empty.
     */
    @Serializable
    data class Checklist(
        override val id: String,
        override val title: String,
        val allOptions: List<RDChoiceOption>,
        val value: List<RDChoiceOption>,
        override val json: String,
    ) : RDUIPropertyValue()

    // Each variant holds an id, a title, a typed value and a json string.

    @Serializable
    data class CompletableState(
        override val id: String,
        override val title: String,
        val value: RDCompletableItemState,
        override val json: String
    ) : RDUIPropertyValue()

    /**
     * Holds an RDDateTimeDate, while DateTime below holds an RDDateTime; toRD fills each from the
     * value of the matching source variant.
     */
    @Serializable
    data class Date(
        override val id: String,
        override val title: String,
        val value: RDDateTimeDate,
        override val json: String
    ) : RDUIPropertyValue()


    /**
     * Declared on one line but shaped like the other variants: id, title, a converted value and
     * json.
     */
    @Serializable
    data class DateTime(override val id: String, override val title: String, val value: RDDateTime, override val json: String) : RDUIPropertyValue()

    /**
     * The RDTimeSpan comes from calling toRD on the source value.
     */
    @Serializable
    data class Duration(override val id: String, override val title: String, val value: RDTimeSpan, override val json: String) : RDUIPropertyValue()

    /**
     * A UI property value with an id, a title, a typed value and its json string.
     */

    @Serializable
    data class Goals(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * Its RDLocalTime is produced by the source value's own toRD.
     */
    @Serializable
    data class LocalTime(
        override val id: String,
        override val title: String,
        val value: RDLocalTime,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * A property value with its id, title and raw json. The Medias and Mentions
     * variants hold a list of items.
     */

    @Serializable
    data class Medias(
        override val id: String,
        override val title: String,
        val value: List<RDUIJIFile>,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * toRD fills this list by mapping each element through toRD directly rather than through
     * toRDUIItems, and does the same for Organizers and Relation.
     */
    @Serializable
    data class Mentions(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String,
    ) : RDUIPropertyValue()


    /**
     * The RDDateTimeMonth value comes from the source value's toRD.
     */
    @Serializable
    data class Month(
        override val id: String,
        override val title: String,
        val value: RDDateTimeMonth,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * Same shape as Mentions: a list of valid items converted element by element in source order.
     */
    @Serializable
    data class Organizers(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String,
    ) : RDUIPropertyValue()

    // Property value variants; each holds an id, a title, a list of items and a JSON string.

    @Serializable
    data class People(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String
    ): RDUIPropertyValue()

    /**
     * Filled through toRDUIItems, like People, Projects and the other item-list variants.
     */
    @Serializable
    data class Places(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String
    ): RDUIPropertyValue()


    /**
     * Its item list keeps the source order, because toRDUIItems uses map.
     */
    @Serializable
    data class Projects(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String
    ) : RDUIPropertyValue()

    @Serializable
    data class Quantity(
        override val id: String,
        override val title: String,
        val unit: RDMeasureUnit,
        val value: Double,
        val inputMethod: RDQuantityInputMethod,
        override val json: String
    ) : RDUIPropertyValue()

    /**
     * color is nullable. toRD passes null through when the source has no color and converts it
     * otherwise. The constructor call is positional and id, title and json are all Strings, so
     * reordering those parameters would still compile and swap their contents.
     */
    @Serializable
    data class Rating(
        override val id: String,
        override val title: String,
        val value: RDRating,
        val useHeartShape: Boolean,
        val color: RDColor?,
        override val json: String
    ) : RDUIPropertyValue()

    /**
     * The list of related items keeps the source order; each element goes through toRD directly.
     */
    @Serializable
    data class Relation(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String
    ) : RDUIPropertyValue()


    /**
     * The RDUIRichContent comes from calling toRD on the source value.
     */
    @Serializable
    data class RichText(
        override val id: String,
        override val title: String,
        val value: RDUIRichContent,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * Holds the full option list and the single chosen option; nothing ties value to an entry of
     * options. toRD also builds it positionally with three String parameters, so their order must
     * not drift.
     */
    @Serializable
    data class Selection(
        override val id: String,
        override val title: String,
        val options: List<RDChoiceOption>,
        val value: RDChoiceOption,
        val inputMethod: RDSelectionInputMethod,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * Filled through toRDUIItems like the other item-list variants.
     */
    @Serializable
    data class Tasks(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * An empty source list yields an empty value list here.
     */
    @Serializable
    data class Tags(
        override val id: String,
        override val title: String,
        val value: List<RDUIItem.Valid>,
        override val json: String,
    ) : RDUIPropertyValue()

    // The nested value kinds Text and URLs carry the id, title, value and json of a property.

    @Serializable
    data class Text(
        override val id: String,
        override val title: String,
        val value: String,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * The strings are copied as given; no URL format is checked in this file.
     */
    @Serializable
    data class URLs(
        override val id: String,
        override val title: String,
        val value: List<String>,
        override val json: String,
    ) : RDUIPropertyValue()

    /**
     * An empty companion still gives a receiver for extension functions declared on
     * RDUIPropertyValue.Companion.
     */
    companion object {}

    /**
     * Year is a plain Int, which toRD gets by calling toInt() on the source value.
     */
    @Serializable
    data class Year(
        override val id: String,
        override val title: String,
        val value: Int,
        override val json: String
    ) : RDUIPropertyValue()
}

/**
 * The when below is the return value and has no else branch, so the compiler requires every
 * UIPropertyValue subtype to be matched. Adding a subtype therefore fails to compile until a
 * branch is added here. Each branch creates exactly one RD object and runs no side effects.
 */
fun UIPropertyValue<*>.toRD(): RDUIPropertyValue {

    // This local helper is shared by the eight item-list branches: Activities, Areas, Goals,
    // People, Places, Projects, Tags and Tasks. It maps each UIItem.Valid through toRD and keeps
    // length and order, so an empty list gives an empty list.
    fun <T : Entity> List<UIItem.Valid<T>>.toRDUIItems() = map {
        it.toRD()
    }

    // For example, a Tags value holding two valid items becomes RDUIPropertyValue.Tags with the
    // two converted items in the same order and the same id, title and json. A Rating whose color
    // is null becomes an RD Rating with color null.
    return when (this) {
        is UIPropertyValue.CompletableState -> RDUIPropertyValue.CompletableState(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.Medias -> RDUIPropertyValue.Medias(
            id = this.id,
            title = this.title,
            value = this.value.map { it.toRDUIJIFile() },
            json = this.json
        )
        is UIPropertyValue.Checklist -> RDUIPropertyValue.Checklist(
            id = this.id,
            title = this.title,
            allOptions = allOptions.map { it.toRD() },
            value = value.map { it.toRD() },
            json = this.json
        )
        is UIPropertyValue.Date -> RDUIPropertyValue.Date(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.DateTime -> RDUIPropertyValue.DateTime(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.Activities -> RDUIPropertyValue.Activities(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Areas -> RDUIPropertyValue.Areas(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Goals -> RDUIPropertyValue.Goals(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.People -> RDUIPropertyValue.People(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Places -> RDUIPropertyValue.Places(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Projects -> RDUIPropertyValue.Projects(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Tags -> RDUIPropertyValue.Tags(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Tasks -> RDUIPropertyValue.Tasks(
            id = this.id,
            title = this.title,
            value = this.value.toRDUIItems(),
            json = this.json
        )
        is UIPropertyValue.Checkbox -> RDUIPropertyValue.Checkbox(
            id = this.id,
            title = this.title,
            value = this.value,
            json = this.json
        )
        is UIPropertyValue.LocalTime -> RDUIPropertyValue.LocalTime(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.Duration -> RDUIPropertyValue.Duration(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.Rating -> RDUIPropertyValue.Rating(
            this.id,
            this.title,
            this.value.toRD(),
            this.useHeartShape,
            this.color?.toRD(),
            this.json
        )
        is UIPropertyValue.Organizers -> RDUIPropertyValue.Organizers(
            id = this.id,
            title = this.title,
            value = this.value.map { it.toRD() },
            json = this.json
        )
        is UIPropertyValue.Mentions -> RDUIPropertyValue.Mentions(
            id = this.id,
            title = this.title,
            value = this.value.map { it.toRD() },
            json = this.json
        )
        is UIPropertyValue.Relation -> RDUIPropertyValue.Relation(
            id = this.id,
            title = this.title,
            value = this.value.map { it.toRD() },
            json = this.json
        )
        is UIPropertyValue.RichText -> RDUIPropertyValue.RichText(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.Text -> RDUIPropertyValue.Text(
            id = this.id,
            title = this.title,
            value = this.value,
            json = this.json
        )
        is UIPropertyValue.Attachments -> RDUIPropertyValue.Attachments(
            id = this.id,
            title = this.title,
            value = this.value.map { it.toRD() },
            json = this.json
        )
        is UIPropertyValue.Selection -> RDUIPropertyValue.Selection(
            this.id,
            this.title,
            this.options.map { it.toRD() },
            this.value.toRD(),
            this.inputMethod.toRD(),
            this.json
        )
        is UIPropertyValue.Quantity -> RDUIPropertyValue.Quantity(
            this.id,
            this.title,
            this.unit.toRD(),
            this.value.toDouble(),
            this.inputMethod.toRD(),
            this.json
        )
        is UIPropertyValue.URLs -> RDUIPropertyValue.URLs(
            id = this.id,
            title = this.title,
            value = this.value,
            json = this.json
        )
        is UIPropertyValue.Month -> RDUIPropertyValue.Month(
            id = this.id,
            title = this.title,
            value = this.value.toRD(),
            json = this.json
        )
        is UIPropertyValue.Year -> RDUIPropertyValue.Year(
            id = this.id,
            title = this.title,
            value = this.value.toInt(),
            json = this.json
        )
    }
}
