/*
 * Converts property values from the `entity.support.ui` layer into render-data types that mirror
 * them one to one. Each subclass of the sealed `RDUIPropertyValue` carries the shared `id`,
 * `title` and `json` plus a typed `value`, and some carry extra display settings. `toRD` takes one
 * `UIPropertyValue`, picks the matching subclass by its runtime type, and converts the nested
 * values with their own `toRD` helpers. It keeps no state, and its calls need no particular order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.UIPropertyValue

/**
 * The three properties are `open` so that each data class can override them with its own
 * constructor parameters. It must also pass the same values to this constructor. Code holding only
 * the base type can still read `id`, `title` and `json`. Because subclasses are data classes,
 * `json` counts in `equals`, so two values that differ only in `json` are not equal.
 */
sealed class RDUIPropertyValue(open val id: String, open val title: String, open val json: String) {
    /**
     * Activities, Areas, Goals, Mentions, Organizers, People, Places, Projects, Relation, Tags and
     * Tasks all hold a `List<RDUIItem.Valid>` and nothing else. A consumer can tell them apart
     * only by subclass, so a `when` over this type must name each one.
     */
    data class Activities(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Areas(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Attachments(override val id: String, override val title: String, val value: List<RDUIAttachment>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Checkbox(override val id: String, override val title: String, val value: Boolean, override val json: String): RDUIPropertyValue(id, title, json)
    /**
     * `allOptions` and `value` are separate lists, and `toRD` converts each one on its own. No
     * link between them is checked here.
     */
    data class Checklist(override val id: String, override val title: String, val allOptions: List<RDChoiceOption>, val value: List<RDChoiceOption>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class CompletableState(override val id: String, override val title: String, val value: RDCompletableItemState, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Date(override val id: String, override val title: String, val value: RDDateTimeDate, override val json: String) : RDUIPropertyValue(id, title, json)
    data class DateTime(override val id: String, override val title: String, val value: RDDateTime, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Duration(override val id: String, override val title: String, val value: RDTimeSpan, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Goals(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class LocalTime(override val id: String, override val title: String, val value: RDLocalTime, override val json: String) : RDUIPropertyValue(id, title, json)
    /**
     * Media entries are `RDUIJIFile` values built with `toRDUIJIFile`, not the `toRD` used by the
     * other list cases.
     */
    data class Medias(override val id: String, override val title: String, val value: List<RDUIJIFile>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Mentions(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Month(override val id: String, override val title: String, val value: RDDateTimeMonth, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Organizers(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class People(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Places(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Projects(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    /**
     * `value` is the raw `Double`, copied as it is. Only `unit` and `inputMethod` go through
     * conversion.
     */
    data class Quantity(override val id: String, override val title: String, val unit: RDMeasureUnit, val value: Double, val inputMethod: RDQuantityInputMethod, override val json: String) : RDUIPropertyValue(id, title, json)
    /**
     * `color` is nullable. `toRD` maps a null source colour to null through `?.` instead of
     * failing.
     */
    data class Rating(override val id: String, override val title: String, val value: RDRating, val useHeartShape: Boolean, val color: RDColor?, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Relation(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class RichText(override val id: String, override val title: String, val value: RDUIRichContent, override val json: String) : RDUIPropertyValue(id, title, json)
    /**
     * Unlike Checklist, the chosen option is a single non-null `RDChoiceOption` kept next to the
     * full `options` list.
     */
    data class Selection(override val id: String, override val title: String, val options: List<RDChoiceOption>, val value: RDChoiceOption, val inputMethod: RDSelectionInputMethod, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Tags(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Tasks(override val id: String, override val title: String, val value: List<RDUIItem.Valid>, override val json: String) : RDUIPropertyValue(id, title, json)
    data class Text(override val id: String, override val title: String, val value: String, override val json: String) : RDUIPropertyValue(id, title, json)
    /**
     * URLs stay plain strings. They are passed through without parsing or validation.
     */
    data class URLs(override val id: String, override val title: String, val value: List<String>, override val json: String) : RDUIPropertyValue(id, title, json)
    /**
     * The year is a plain `Int`, copied unchanged from the source value.
     */
    data class Year(override val id: String, override val title: String, val value: Int, override val json: String) : RDUIPropertyValue(id, title, json)
}

/**
 * The `when` is used as an expression with no `else` branch, so the compiler requires a branch for
 * every `UIPropertyValue` subtype. A new subtype without a branch here will stop the build. Every
 * branch copies `id`, `title` and `json` unchanged and converts only the typed payload. List
 * payloads are mapped element by element, so order and size are kept and an empty list gives an
 * empty list. For example, a `Tags` source holding two items becomes `RDUIPropertyValue.Tags` with
 * the same `id`, `title` and `json` and two converted `RDUIItem.Valid` entries in the same order.
 */
fun UIPropertyValue<*>.toRD(): RDUIPropertyValue = when (this) {
    is UIPropertyValue.Activities -> RDUIPropertyValue.Activities(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Areas -> RDUIPropertyValue.Areas(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Checkbox -> RDUIPropertyValue.Checkbox(id, title, value, json)
    is UIPropertyValue.Checklist -> RDUIPropertyValue.Checklist(id, title, allOptions.map { it.toRD() }, value.map { it.toRD() }, json)
    is UIPropertyValue.Date -> RDUIPropertyValue.Date(id, title, value.toRD(), json)
    is UIPropertyValue.LocalTime -> RDUIPropertyValue.LocalTime(id, title, value.toRD(), json)
    is UIPropertyValue.DateTime -> RDUIPropertyValue.DateTime(id, title, value.toRD(), json)
    is UIPropertyValue.Duration -> RDUIPropertyValue.Duration(id, title, value.toRD(), json)
    is UIPropertyValue.CompletableState -> RDUIPropertyValue.CompletableState(id, title, value.toRD(), json)
    is UIPropertyValue.Goals -> RDUIPropertyValue.Goals(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Medias -> RDUIPropertyValue.Medias(id, title, value.map { it.toRDUIJIFile() }, json)
    is UIPropertyValue.Attachments -> RDUIPropertyValue.Attachments(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Mentions -> RDUIPropertyValue.Mentions(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Selection -> RDUIPropertyValue.Selection(id, title, options.map { it.toRD() }, value.toRD(), inputMethod.toRD(), json)
    is UIPropertyValue.Month -> RDUIPropertyValue.Month(id, title, value.toRD(), json)
    is UIPropertyValue.People -> RDUIPropertyValue.People(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Places -> RDUIPropertyValue.Places(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Projects -> RDUIPropertyValue.Projects(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Quantity -> RDUIPropertyValue.Quantity(id, title, unit.toRD(), value, inputMethod.toRD(), json)
    is UIPropertyValue.Rating -> RDUIPropertyValue.Rating(id, title, value.toRD(), useHeartShape, color?.toRD(), json)
    is UIPropertyValue.Tags -> RDUIPropertyValue.Tags(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Tasks -> RDUIPropertyValue.Tasks(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Text -> RDUIPropertyValue.Text(id, title, value, json)
    is UIPropertyValue.RichText -> RDUIPropertyValue.RichText(id, title, value.toRD(), json)
    is UIPropertyValue.URLs -> RDUIPropertyValue.URLs(id, title, value, json)
    is UIPropertyValue.Year -> RDUIPropertyValue.Year(id, title, value, json)
    is UIPropertyValue.Organizers -> RDUIPropertyValue.Organizers(id, title, value.map { it.toRD() }, json)
    is UIPropertyValue.Relation -> RDUIPropertyValue.Relation(id, title, value.map { it.toRD() }, json)
}
