package entity.support.ui

import com.soywiz.klock.TimeSpan

import entity.Activity
import entity.Area
import entity.Entity
import entity.Goal
import entity.HasId
import entity.Label
import entity.Organizer
import entity.Person
import entity.Place
import entity.Project
import entity.Task
import entity.support.CompletableItemState
import entity.support.UIItem
import entity.support.tracker.ChoiceOption
import entity.support.tracker.QuantityInputMethod
import entity.support.tracker.SelectionInputMethod

import org.welvitra.diary.appcore.entity.support.Color

import ui.UIAttachment

import value.MeasureUnit

/**
 * Each subclass overrides id, title, value and json and also passes them up, so the base fields
 * and the overrides hold the same values. Equality and hashCode come from each data class, so
 * values of two different subclasses are never equal. V fixes the type of value for code that only
 * sees the base type.
 */
sealed class UIPropertyValue<V> (
        override val id: String,
        open val title: String,
        open val value: V,
        open val json: String
) : HasId {
    data class CompletableState(
            override val id: String,
            override val title: String,
            override val value: CompletableItemState,
            override val json: String
    ) : UIPropertyValue<CompletableItemState>(id, title, value, json)

    data class Text(
            override val id: String,
            override val title: String,
            override val value: String,
            override val json: String
    ) : UIPropertyValue<String>(id, title, value, json)

    data class RichText(
            override val id: String,
            override val title: String,
            override val value: UIRichContent,
            override val json: String
    ) : UIPropertyValue<UIRichContent>(id, title, value, json)

    data class Date(
            override val id: String,
            override val title: String,
            override val value: org.welvitra.diary.core.component.DateTimeDate,
            override val json: String
    ) : UIPropertyValue<org.welvitra.diary.core.component.DateTimeDate>(id, title, value, json)

    /**
     * The qualified support.LocalTime is needed because inside this class the bare name LocalTime
     * means this nested class.
     */
    data class LocalTime(
            override val id: String,
            override val title: String,
            override val value: support.LocalTime,
            override val json: String
    ) : UIPropertyValue<support.LocalTime>(id, title, value, json)

    /**
     * The qualified klock DateTime is needed for the same reason, since the nested DateTime
     * shadows the imported name.
     */
    data class DateTime(
            override val id: String,
            override val title: String,
            override val value: com.soywiz.klock.DateTime,
            override val json: String
    ) : UIPropertyValue<com.soywiz.klock.DateTime>(id, title, value, json)

    data class Year(
            override val id: String,
            override val title: String,
            override val value: Int,
            override val json: String
    ) : UIPropertyValue<Int>(id, title, value, json)

    data class Month(
            override val id: String,
            override val title: String,
            override val value: org.welvitra.diary.core.component.DateTimeMonth,
            override val json: String
    ) : UIPropertyValue<org.welvitra.diary.core.component.DateTimeMonth>(id, title, value, json)

    /**
     * unit and inputMethod take part in equality along with value, so the same number with a
     * different unit is a different property value.
     */
    data class Quantity(
            override val id: String,
            override val title: String,
            val unit: MeasureUnit,
            override val value: Double,
            val inputMethod : QuantityInputMethod,
            override val json: String
    ) : UIPropertyValue<Double>(id, title, value, json)

    data class Duration(
            override val id: String,
            override val title: String,
            override val value: TimeSpan,
            override val json: String
    ) : UIPropertyValue<TimeSpan>(id, title, value, json)

    /**
     * value.Rating is qualified because the nested Rating shadows it. color may be null, and
     * useHeartShape and color both take part in equality.
     */
    data class Rating(
            override val id: String,
            override val title: String,
            override val value: value.Rating,
            override val json: String,
            val useHeartShape: Boolean,
            val color: Color?
    ) : UIPropertyValue<value.Rating>(id, title, value, json)

    data class Checkbox(
            override val id: String,
            override val title: String,
            override val value: Boolean,
            override val json: String
    ) : UIPropertyValue<Boolean>(id, title, value, json)

    data class Tags(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Label>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Label>>>(id, title, value, json)

    data class Attachments(
            override val id: String,
            override val title: String,
            override val value: List<UIAttachment>,
            override val json: String
    ) : UIPropertyValue<List<UIAttachment>>(id, title, value, json)

    data class Medias(
            override val id: String,
            override val title: String,
            override val value: List<UIJIFile>,
            override val json: String
    ) : UIPropertyValue<List<UIJIFile>>(id, title, value, json)

    data class Places(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Place>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Place>>>(id, title, value, json)

    data class Tasks(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Task>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Task>>>(id, title, value, json)

    data class Activities(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Activity>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Activity>>>(id, title, value, json)

    data class Goals(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Goal>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Goal>>>(id, title, value, json)

    data class Projects(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Project>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Project>>>(id, title, value, json)

    data class People(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Person>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Person>>>(id, title, value, json)

    data class Organizers(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Organizer>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Organizer>>>(id, title, value, json)

    data class Areas(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Area>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Area>>>(id, title, value, json)

    /**
     * The base type argument is the wider List<UIItem<Entity>> while value is
     * List<UIItem.Valid<Entity>>. This compiles only because List is covariant and UIItem.Valid is
     * a UIItem. Code reading through the base type sees the wider list type, unlike Mentions,
     * which keeps Valid in both places.
     */
    data class Relation(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Entity>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem<Entity>>>(id, title, value, json)

    data class URLs(
            override val id: String,
            override val title: String,
            override val value: List<String>,
            override val json: String
    ) : UIPropertyValue<List<String>>(id, title, value, json)

    /**
     * allOptions and value are separate lists, and both take part in equality, so the same checked
     * items against a different option list compare unequal.
     */
    data class Checklist(
            override val id: String,
            override val title: String,
            val allOptions: List<ChoiceOption>,
            override val value: List<ChoiceOption>,
            override val json: String
    ) : UIPropertyValue<List<ChoiceOption>>(id, title, value, json)

    /**
     * value is non-null, so a Selection always holds exactly one chosen option. options and
     * inputMethod are also part of equality.
     */
    data class Selection(
            override val id: String,
            override val title: String,
            val options: List<ChoiceOption>,
            override val value: ChoiceOption,
            val inputMethod: SelectionInputMethod,
            override val json: String
    ) : UIPropertyValue<ChoiceOption>(id, title, value, json)

    data class Mentions(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Entity>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Entity>>>(id, title, value, json)
}
