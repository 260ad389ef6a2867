/*
 * Defines a closed set of property-value snapshots for render data, with one data class per
 * property kind, and converts UI-layer snapshots into them. Every variant carries an id, a title,
 * an integer type code and a typed value; most variants have only that single value. The extension
 * toRD at the bottom matches each UIPropertyValueSnapshot subtype to the variant of the same name.
 * It fills the type code from the matching PropertyType's intValue and converts nested values
 * through their own conversion functions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.note.PropertyType
import serializable.intValue
import ui.UIPropertyValueSnapshot

/**
 * The base declares id, title and type as open vals, and each subclass overrides them in its own
 * constructor, so each subclass's data-class equals, hashCode and copy cover all three. The type
 * code is passed in rather than fixed by the subclass. Code that builds a variant directly must
 * therefore supply the matching PropertyType intValue itself, as toRD does.
 */
sealed class RDUIPropertyValueSnapshot(
    open val id: String,
    open val title: String,
    open val type: Int
) {
    /**
     * A plain Boolean value, copied unchanged by toRD.
     */
    data class Checkbox(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: Boolean
    ): RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Rating is the only variant with display options beside its value. color is nullable, and
     * toRD maps a null color to null through a safe call rather than converting it.
     */
    data class Rating(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDRating,
        val useHeartShape: Boolean,
        val color: RDColor?
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Relation and the later entity-list variants (Places, Tasks, Goals, Activities, Areas,
     * People, Mentions, Tags, Projects, Organizers) share the element type RDSimpleEntitySnapshot.
     * Only the subclass and its type code tell them apart. An empty source list maps to an empty
     * list.
     */
    data class Relation(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Holds exactly one RDChoiceOption, whereas Checklist below holds a list of them.
     */
    data class Selection(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDChoiceOption
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * toRD converts each option in order, so the list keeps the source order and any duplicates.
     */
    data class Checklist(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDChoiceOption>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * URLs are kept as raw strings; toRD passes the list through without converting its elements.
     */
    data class URLs(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<String>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Each source attachment becomes one RDAttachmentSnapshot in order.
     */
    data class Attachments(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDAttachmentSnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Elements are RDUIJIFile values, produced in toRD by toRDUIJIFile rather than by a toRD
     * function like the other list variants.
     */
    data class Medias(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDUIJIFile>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * A plain String, copied unchanged by toRD.
     */
    data class Text(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: String
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * The value is an RDUIRichContent converted from the UI rich content, unlike Text's plain
     * string.
     */
    data class RichText(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDUIRichContent
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * A calendar date as RDDateTimeDate, separate from DateTime's RDDateTime and LocalTime's
     * RDLocalTime.
     */
    data class Date(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTimeDate
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * The value is an RDLocalTime converted by toRD.
     */
    data class LocalTime(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDLocalTime
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * DateTime, CreatedAt and ArchivedAt all hold an RDDateTime; their subclass and type code keep
     * them apart.
     */
    data class DateTime(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTime
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * The value is an RDTimeSpan converted by toRD.
     */
    data class Duration(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDTimeSpan
    ) : RDUIPropertyValueSnapshot(id, title, type)
    
    /**
     * The number is kept as a Double beside its unit, so a value such as 2.5 and its unit stay
     * separate fields. Only the unit goes through toRD.
     */
    data class Quantity(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: Double,
        val unit: RDMeasureUnit
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * The value is an RDCompletableItemState converted by toRD.
     */
    data class CompletableState(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDCompletableItemState
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Entity list with the same shape as Relation.
     */
    data class Places(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Entity list with the same shape as Relation.
     */
    data class Tasks(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Entity list with the same shape as Relation.
     */
    data class Goals(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Entity list with the same shape as Relation.
     */
    data class Activities(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Entity list with the same shape as Relation.
     */
    data class Areas(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Entity list with the same shape as Relation.
     */
    data class People(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Entity list with the same shape as Relation.
     */
    data class Mentions(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Entity list with the same shape as Relation.
     */
    data class Tags(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Entity list with the same shape as Relation.
     */
    data class Projects(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * A month as RDDateTimeMonth, while Year below uses a bare Int.
     */
    data class Month(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTimeMonth
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * The year is a raw Int that toRD copies without conversion or range checks.
     */
    data class Year(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: Int
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Entity list with the same shape as Relation.
     */
    data class Organizers(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Same value type as DateTime; only the subclass and its PropertyType.CreatedAt code
     * distinguish it.
     */
    data class CreatedAt(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTime
    ) : RDUIPropertyValueSnapshot(id, title, type)

    /**
     * Same value type as DateTime; only the subclass and its PropertyType.ArchivedAt code
     * distinguish it.
     */
    data class ArchivedAt(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTime
    ) : RDUIPropertyValueSnapshot(id, title, type)
}

/**
 * The when is an expression with no else branch, so it compiles only while every
 * UIPropertyValueSnapshot subtype has a branch, and a new subtype needs a branch here. Each branch
 * keeps id and title and takes the type code from the PropertyType of the same name. It then
 * converts the value: single values through toRD, lists element by element with map, and Text,
 * Checkbox, URLs and Year by copying. For example, a UI Checklist with two options becomes an RD
 * Checklist with PropertyType.Checklist.intValue and two converted options in the same order.
 */
fun UIPropertyValueSnapshot.toRD(): RDUIPropertyValueSnapshot = when (this) {
    is UIPropertyValueSnapshot.Text -> RDUIPropertyValueSnapshot.Text(id, title, PropertyType.Text.intValue, value)
    is UIPropertyValueSnapshot.RichText -> RDUIPropertyValueSnapshot.RichText(id, title, PropertyType.RichText.intValue, value.toRD())
    is UIPropertyValueSnapshot.Quantity -> RDUIPropertyValueSnapshot.Quantity(id, title, PropertyType.Quantity.intValue, value, unit.toRD())
    is UIPropertyValueSnapshot.Selection -> RDUIPropertyValueSnapshot.Selection(id, title, PropertyType.Selection.intValue, value.toRD())
    is UIPropertyValueSnapshot.Checkbox -> RDUIPropertyValueSnapshot.Checkbox(id, title, PropertyType.Checkbox.intValue, value)
    is UIPropertyValueSnapshot.Checklist -> RDUIPropertyValueSnapshot.Checklist(id, title, PropertyType.Checklist.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.Medias -> RDUIPropertyValueSnapshot.Medias(id, title, PropertyType.Medias.intValue, value.map { it.toRDUIJIFile() })
    is UIPropertyValueSnapshot.Attachments -> RDUIPropertyValueSnapshot.Attachments(id, title, PropertyType.Attachments.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.Date -> RDUIPropertyValueSnapshot.Date(id, title, PropertyType.Date.intValue, value.toRD())
    is UIPropertyValueSnapshot.LocalTime -> RDUIPropertyValueSnapshot.LocalTime(id, title, PropertyType.LocalTime.intValue, value.toRD())
    is UIPropertyValueSnapshot.DateTime -> RDUIPropertyValueSnapshot.DateTime(id, title, PropertyType.DateTime.intValue, value.toRD())
    is UIPropertyValueSnapshot.Duration -> RDUIPropertyValueSnapshot.Duration(id, title, PropertyType.Duration.intValue, value.toRD())
    is UIPropertyValueSnapshot.CompletableState -> RDUIPropertyValueSnapshot.CompletableState(id, title, PropertyType.CompletableState.intValue, value.toRD())
    is UIPropertyValueSnapshot.Rating -> RDUIPropertyValueSnapshot.Rating(id, title, PropertyType.Rating.intValue, value.toRD(), useHeartShape, color?.toRD())
    is UIPropertyValueSnapshot.Organizers -> RDUIPropertyValueSnapshot.Organizers(id, title, PropertyType.Organizers.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.Mentions -> RDUIPropertyValueSnapshot.Mentions(id, title, PropertyType.Mentions.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.Relation -> RDUIPropertyValueSnapshot.Relation(id, title, PropertyType.Relation.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.Activities -> RDUIPropertyValueSnapshot.Activities(id, title, PropertyType.Activities.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.Areas -> RDUIPropertyValueSnapshot.Areas(id, title, PropertyType.Areas.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.Goals -> RDUIPropertyValueSnapshot.Goals(id, title, PropertyType.Goals.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.People -> RDUIPropertyValueSnapshot.People(id, title, PropertyType.People.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.Places -> RDUIPropertyValueSnapshot.Places(id, title, PropertyType.Places.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.Projects -> RDUIPropertyValueSnapshot.Projects(id, title, PropertyType.Projects.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.Tags -> RDUIPropertyValueSnapshot.Tags(id, title, PropertyType.Tags.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.Tasks -> RDUIPropertyValueSnapshot.Tasks(id, title, PropertyType.Tasks.intValue, value.map { it.toRD() })
    is UIPropertyValueSnapshot.URLs -> RDUIPropertyValueSnapshot.URLs(id, title, PropertyType.URLs.intValue, value)
    is UIPropertyValueSnapshot.ArchivedAt -> RDUIPropertyValueSnapshot.ArchivedAt(id, title, PropertyType.ArchivedAt.intValue, value.toRD())
    is UIPropertyValueSnapshot.CreatedAt -> RDUIPropertyValueSnapshot.CreatedAt(id, title, PropertyType.CreatedAt.intValue, value.toRD())
    is UIPropertyValueSnapshot.Month -> RDUIPropertyValueSnapshot.Month(id, title, PropertyType.Month.intValue, value.toRD())
    is UIPropertyValueSnapshot.Year -> RDUIPropertyValueSnapshot.Year(id, title, PropertyType.Year.intValue, value)
}
