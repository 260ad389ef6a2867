/*
 * Defines a sealed hierarchy of property definitions. Each definition has an id, a title, an
 * archived flag, an optional default of its value type and a column width. The extension type maps
 * each variant to a PropertyType constant, and isIntrinsic goes through that mapping. Some
 * variants carry extra configuration, such as choice options, a unit, an input method, rating
 * styling or the two collections of a relation. Adding a variant means adding a branch to type, or
 * the file no longer compiles.
 */
package entity.support.note

import com.soywiz.klock.TimeSpan
import entity.Entity
import entity.HasId
import entity.Organizer
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.RichContent
import entity.support.tracker.ChoiceOption
import entity.support.tracker.QuantityInputMethod
import entity.support.tracker.SelectionInputMethod
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import value.Attachment
import value.ColumnWidth

/**
 * Maps each variant one-to-one onto the PropertyType constant of the same name. The when is an
 * expression over a sealed class, so it needs no else branch, and the compiler rejects it until
 * every new subclass has its own branch. Because the getter is inline, this when is copied into
 * each call site.
 */
inline val PropertyInfo<*>.type: PropertyType
    get() = when (this) {
        is PropertyInfo.Text -> PropertyType.Text
        is PropertyInfo.RichText -> PropertyType.RichText
        is PropertyInfo.Quantity -> PropertyType.Quantity
        is PropertyInfo.Selection -> PropertyType.Selection
        is PropertyInfo.Checkbox -> PropertyType.Checkbox
        is PropertyInfo.Checklist -> PropertyType.Checklist
        is PropertyInfo.Medias -> PropertyType.Medias
        is PropertyInfo.Attachments -> PropertyType.Attachments
        is PropertyInfo.Date -> PropertyType.Date
        is PropertyInfo.LocalTime -> PropertyType.LocalTime
        is PropertyInfo.DateTime -> PropertyType.DateTime
        is PropertyInfo.Duration -> PropertyType.Duration
        is PropertyInfo.CompletableState -> PropertyType.CompletableState
        is PropertyInfo.Rating -> PropertyType.Rating
        is PropertyInfo.Organizers -> PropertyType.Organizers
        is PropertyInfo.Mentions -> PropertyType.Mentions
        is PropertyInfo.Relation -> PropertyType.Relation
        is PropertyInfo.CreatedAt -> PropertyType.CreatedAt
        is PropertyInfo.ArchivedAt -> PropertyType.ArchivedAt
        is PropertyInfo.Activities -> PropertyType.Activities
        is PropertyInfo.Areas -> PropertyType.Areas
        is PropertyInfo.Goals -> PropertyType.Goals
        is PropertyInfo.People -> PropertyType.People
        is PropertyInfo.Places -> PropertyType.Places
        is PropertyInfo.Projects -> PropertyType.Projects
        is PropertyInfo.Tags -> PropertyType.Tags
        is PropertyInfo.Tasks -> PropertyType.Tasks
        is PropertyInfo.URLs -> PropertyType.URLs
        is PropertyInfo.Month -> PropertyType.Month
        is PropertyInfo.Year -> PropertyType.Year
    }

/**
 * Goes through type, so the answer comes from the mapped PropertyType rather than from the
 * IntrinsicPropertyInfo marker that CreatedAt and ArchivedAt implement.
 */
val PropertyInfo<*>.isIntrinsic: Boolean get() = this.type.isIntrinsic

/**
 * VALUE is the type a property's value takes, and a null defaultValue means no default. Each
 * subclass redeclares the shared fields as overriding constructor properties, so its generated
 * equals, hashCode, copy and toString cover them. The same values are also handed to this
 * constructor. Variants without a defaultValue parameter pass null here, so their defaultValue is
 * always null.
 */
sealed class PropertyInfo<VALUE>(
        open override val id: String,
        open val title: String,
        open val archived: Boolean,
        open val defaultValue: VALUE?,
        open val columnWidth: ColumnWidth
) : HasId {

    /**
     * List-of-strings property whose default is also a list of strings. Areas, Goals, People,
     * Places, Projects, Tags and Tasks share this exact shape.
     */
    data class Activities(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: List<String>?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<String>>(id, title, archived, defaultValue, columnWidth)

    /**
     * Takes no default, because null is passed to the base. Its value is a klock DateTime, and it
     * carries the IntrinsicPropertyInfo marker.
     */
    data class ArchivedAt(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<com.soywiz.klock.DateTime>(id, title, archived, null, columnWidth), IntrinsicPropertyInfo

    /**
     * Same fields as Activities, but the generated equals also checks the class, so an Areas and
     * an Activities with equal fields are not equal.
     */
    data class Areas(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: List<String>?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<String>>(id, title, archived, defaultValue, columnWidth)

    /**
     * Has no default parameter, so defaultValue stays null; the value is a list of Attachment.
     */
    data class Attachments(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<Attachment>>(id, title, archived, null, columnWidth)

    /**
     * A null default means no default is set, which is distinct from a default of false.
     */
    data class Checkbox(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: Boolean?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<Boolean>(id, title, archived, defaultValue, columnWidth)

    /**
     * The value and default are lists of strings kept beside the options list; nothing here checks
     * that a default matches any option.
     */
    data class Checklist(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: List<String>?,
            override val columnWidth: ColumnWidth,
            val options: List<ChoiceOption>
    ) : PropertyInfo<List<String>>(id, title, archived, defaultValue, columnWidth)

    /**
     * The default, when present, is a CompletableItemState.
     */
    data class CompletableState(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: CompletableItemState?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<CompletableItemState>(id, title, archived, defaultValue, columnWidth)

    /**
     * Like ArchivedAt: it has no default, a klock DateTime value and the IntrinsicPropertyInfo
     * marker.
     */
    data class CreatedAt(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<com.soywiz.klock.DateTime>(id, title, archived, null, columnWidth), IntrinsicPropertyInfo

    /**
     * Uses DateTimeDate as its value, unlike the DateTime variant below, which uses klock's
     * DateTime.
     */
    data class Date(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: DateTimeDate?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<DateTimeDate>(id, title, archived, defaultValue, columnWidth)

    /**
     * This nested class shares its name with klock's DateTime, so the klock type is written fully
     * qualified here and in CreatedAt and ArchivedAt. Inside PropertyInfo, the bare name would
     * resolve to this class.
     */
    data class DateTime(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: com.soywiz.klock.DateTime?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<com.soywiz.klock.DateTime>(id, title, archived, defaultValue, columnWidth)

    /**
     * The value and default are klock TimeSpan values.
     */
    data class Duration(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: TimeSpan?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<TimeSpan>(id, title, archived, defaultValue, columnWidth)

    data class Goals(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: List<String>?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<String>>(id, title, archived, defaultValue, columnWidth)

    /**
     * The nested name LocalTime shadows the outer type, so the value type is written as
     * support.LocalTime.
     */
    data class LocalTime(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: support.LocalTime?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<support.LocalTime>(id, title, archived, defaultValue, columnWidth)

    /**
     * Has no default; the value is a list of strings.
     */
    data class Medias(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<String>>(id, title, archived, null, columnWidth)

    /**
     * Each value element is an Item<Entity>, and a default list may be given.
     */
    data class Mentions(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: List<Item<Entity>>?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<Item<Entity>>>(id, title, archived, defaultValue, columnWidth)

    /**
     * The value and default are DateTimeMonth values.
     */
    data class Month(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: DateTimeMonth?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<DateTimeMonth>(id, title, archived, defaultValue, columnWidth)

    /**
     * Like Mentions, but the list elements are Item<Organizer>.
     */
    data class Organizers(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: List<Item<Organizer>>?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<Item<Organizer>>>(id, title, archived, defaultValue, columnWidth)

    /**
     * Same shape as Activities.
     */
    data class People(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: List<String>?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<String>>(id, title, archived, defaultValue, columnWidth)

    data class Places(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: List<String>?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<String>>(id, title, archived, defaultValue, columnWidth)

    data class Projects(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: List<String>?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<String>>(id, title, archived, defaultValue, columnWidth)

    /**
     * Adds a unit string and a QuantityInputMethod to a Double value; no range is enforced on the
     * default.
     */
    data class Quantity(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: Double?,
            override val columnWidth: ColumnWidth,
            val unit: String,
            val inputMethod: QuantityInputMethod
    ) : PropertyInfo<Double>(id, title, archived, defaultValue, columnWidth)

    /**
     * The nested name Rating shadows value.Rating, so the value type is fully qualified. A null
     * color leaves the color unset.
     */
    data class Rating(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: value.Rating?,
            override val columnWidth: ColumnWidth,
            val useHeartShape: Boolean,
            val color: Color?
    ) : PropertyInfo<value.Rating>(id, title, archived, defaultValue, columnWidth)

    /**
     * Has no default, and its value is a single String. The collection and otherCollection strings
     * are stored as given, with no check here.
     */
    data class Relation(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val columnWidth: ColumnWidth,
            val collection: String,
            val otherCollection: String
    ) : PropertyInfo<String>(id, title, archived, null, columnWidth)

    /**
     * Has no default; the value is RichContent.
     */
    data class RichText(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<RichContent>(id, title, archived, null, columnWidth)

    /**
     * Holds a single String value, unlike Checklist's list, together with the options and a
     * SelectionInputMethod.
     */
    data class Selection(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: String?,
            override val columnWidth: ColumnWidth,
            val options: List<ChoiceOption>,
            val inputMethod: SelectionInputMethod
    ) : PropertyInfo<String>(id, title, archived, defaultValue, columnWidth) {
        // Filters on every access and keeps the original order. For example, options [A,
        // B(archived), C] give [A, C], and the result is empty when every option is archived.
        val nonArchivedOptions: List<ChoiceOption>
            get() = options.filter { !it.archived }
    }

    /**
     * Same shape as Activities.
     */
    data class Tags(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: List<String>?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<String>>(id, title, archived, defaultValue, columnWidth)

    /**
     * Same shape as Activities.
     */
    data class Tasks(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: List<String>?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<String>>(id, title, archived, defaultValue, columnWidth)

    /**
     * Plain String value with an optional String default.
     */
    data class Text(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: String?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<String>(id, title, archived, defaultValue, columnWidth)

    /**
     * Has no default; the value is a list of strings.
     */
    data class URLs(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<List<String>>(id, title, archived, null, columnWidth)

    /**
     * The default is a plain Int with no range check.
     */
    data class Year(
            override val id: String,
            override val title: String,
            override val archived: Boolean,
            override val defaultValue: Int?,
            override val columnWidth: ColumnWidth
    ) : PropertyInfo<Int>(id, title, archived, defaultValue, columnWidth)
}
