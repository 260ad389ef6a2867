package entity.support.snapshot

import com.soywiz.klock.TimeSpan

import entity.Activity
import entity.Area
import entity.Entity
import entity.Goal
import entity.Label
import entity.Organizer
import entity.Person
import entity.Place
import entity.Project
import entity.Task
import entity.support.CompletableItemState
import entity.support.RichContent
import entity.support.tracker.ChoiceOption

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

import value.MeasureUnit

/**
 * Each subclass redeclares id, title and value as data-class properties, so equals, hashCode,
 * toString and copy use them. The sealed hierarchy lets a `when` over the subclasses be exhaustive
 * without an else branch.
 */
sealed class PropertyValueSnapshot<V>(open val id: String, open val title: String, open val value: V) {

    //range & specific simple type
    data class Text(override val id: String, override val title: String, override val value: String): PropertyValueSnapshot<String>(id, title, value)
    data class RichText(override val id: String, override val title: String, override val value: RichContent): PropertyValueSnapshot<RichContent>(id, title, value)
    /**
     * URLs and Medias both hold List<String>. Data-class equals also compares the class, so an
     * URLs and a Medias with equal fields are still unequal.
     */
    data class URLs(override val id: String, override val title: String, override val value: List<String>): PropertyValueSnapshot<List<String>>(id, title, value)
    /**
     * The value type is written as value.Rating because this nested class shadows that name. The
     * color is nullable and may be absent.
     */
    data class Rating(override val id: String, override val title: String, override val value: value.Rating, val useHeartShape: Boolean, val color: Color?): PropertyValueSnapshot<value.Rating>(id, title, value)
    /**
     * The unit travels with the number, and nothing here converts between units.
     */
    data class Quantity(override val id: String, override val title: String, override val value: Double, val unit: MeasureUnit): PropertyValueSnapshot<Double>(id, title, value)
    /**
     * Fully qualified because the nested DateTime class shadows the klock type here. LocalTime
     * below is qualified for the same reason.
     */
    data class DateTime(override val id: String, override val title: String, override val value: com.soywiz.klock.DateTime): PropertyValueSnapshot<com.soywiz.klock.DateTime>(id, title, value)
    data class Date(override val id: String, override val title: String, override val value: DateTimeDate): PropertyValueSnapshot<DateTimeDate>(id, title, value)
    data class LocalTime(override val id: String, override val title: String, override val value: support.LocalTime): PropertyValueSnapshot<support.LocalTime>(id, title, value)
    data class Medias(override val id: String, override val title: String, override val value: List<String>): PropertyValueSnapshot<List<String>>(id, title, value)
    data class Attachments(override val id: String, override val title: String, override val value: List<AttachmentSnapshot>): PropertyValueSnapshot<List<AttachmentSnapshot>>(id, title, value)
    data class CompletableState(override val id: String, override val title: String, override val value: CompletableItemState): PropertyValueSnapshot<CompletableItemState>(id, title, value)
    data class Month(override val id: String, override val title: String, override val value: DateTimeMonth): PropertyValueSnapshot<DateTimeMonth>(id, title, value)
    data class Year(override val id: String, override val title: String, override val value: Int): PropertyValueSnapshot<Int>(id, title, value)
    data class Checklist(override val id: String, override val title: String, override val value: List<ChoiceOption>): PropertyValueSnapshot<List<ChoiceOption>>(id, title, value)
    /**
     * Selection carries exactly one non-null option, while Checklist carries a list.
     */
    data class Selection(override val id: String, override val title: String, override val value: ChoiceOption): PropertyValueSnapshot<ChoiceOption>(id, title, value)
    data class Duration(override val id: String, override val title: String, override val value: TimeSpan): PropertyValueSnapshot<TimeSpan>(id, title, value)
    /**
     * CreatedAt, ArchivedAt and DateTime hold the same value type, so only the subclass tells them
     * apart. Matching on the value alone cannot separate them.
     */
    data class CreatedAt(override val id: String, override val title: String, override val value: com.soywiz.klock.DateTime): PropertyValueSnapshot<com.soywiz.klock.DateTime>(id, title, value)
    data class ArchivedAt(override val id: String, override val title: String, override val value: com.soywiz.klock.DateTime): PropertyValueSnapshot<com.soywiz.klock.DateTime>(id, title, value)
    data class Checkbox(override val id: String, override val title: String, override val value: Boolean): PropertyValueSnapshot<Boolean>(id, title, value)

    //list simple entity type
    data class Organizers(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Organizer>>): PropertyValueSnapshot<List<SimpleEntitySnapshot<Organizer>>>(id, title, value)
    data class People(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Person>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Person>>>(id, title, value)
    data class Areas(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Area>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Area>>>(id, title, value)
    data class Activities(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Activity>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Activity>>>(id, title, value)
    data class Tasks(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Task>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Task>>>(id, title, value)
    data class Tags(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Label>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Label>>>(id, title, value)
    data class Projects(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Project>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Project>>>(id, title, value)
    data class Goals(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Goal>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Goal>>>(id, title, value)
    data class Places(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Place>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Place>>>(id, title, value)
    data class Mentions(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Entity>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Entity>>>(id, title, value)
    /**
     * Mentions and Relation share a value type and are told apart only by their class.
     */
    data class Relation(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Entity>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Entity>>>(id, title, value)
}
