package entity.support.note

import com.soywiz.klock.TimeSpan

import entity.Entity
import entity.HasId
import entity.Organizer
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.RichContent

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

import value.Attachment

/**
 * The out VALUE: Any bound lets any case be used as a PropertyValue<Any> and rules out null
 * values. Each case redeclares id and value, so data-class equals, hashCode and copy compare both.
 */
sealed class PropertyValue<out VALUE: Any> constructor(override val id: String, open val value: VALUE): HasId {

    data class Organizers(override val id: String, override val value: List<Item<Organizer>>):
        PropertyValue<List<Item<Organizer>>>(id, value)

    data class People(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Tags(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Projects(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Places(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Goals(override val id:String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Areas(override val id:String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Tasks(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Activities(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Mentions(override val id: String, override val value: List<Item<Entity>>): PropertyValue<List<Item<Entity>>>(id, value)

    data class Attachments(override val id: String, override val value: List<Attachment>):
        PropertyValue<List<Attachment>>(id, value)

    data class Checklist(override val id: String, override val value: List<String>):
        PropertyValue<List<String>>(id, value)

    data class URLs(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    /**
     * Fully qualified because the nested Rating shadows value.Rating inside this class. An
     * unqualified name would refer to this case itself.
     */
    data class Rating(override val id: String, override val value: value.Rating):
        PropertyValue<value.Rating>(id, value)

    data class RichText(override val id: String, override val value: RichContent): PropertyValue<RichContent>(id, value)

    data class Medias(override val id: String, override val value: List<String>): PropertyValue<List<String>>(id, value)

    data class Date(override val id: String, override val value: DateTimeDate): PropertyValue<DateTimeDate>(id, value)

    data class Month(override val id: String, override val value: DateTimeMonth): PropertyValue<DateTimeMonth>(id, value)

    /**
     * Any Int is accepted; no range is enforced here.
     */
    data class Year(override val id: String, override val value: Int): PropertyValue<Int>(id, value)

    /**
     * The same shadowing applies: an unqualified DateTime here means this nested case, not the
     * klock type.
     */
    data class DateTime(override val id: String, override val value: com.soywiz.klock.DateTime): PropertyValue<com.soywiz.klock.DateTime>(id, value)

    /**
     * Qualified for the same reason as Rating, since the nested LocalTime hides support.LocalTime.
     */
    data class LocalTime(override val id: String, override val value: support.LocalTime):
        PropertyValue<support.LocalTime>(id, value)

    data class Duration(override val id: String, override val value: TimeSpan):
        PropertyValue<TimeSpan>(id, value)

    data class Quantity(override val id: String, override val value: Double): PropertyValue<Double>(id, value)

    data class Checkbox(override val id: String, override val value: Boolean): PropertyValue<Boolean>(id, value)

    data class CompletableState(override val id: String, override val value: CompletableItemState):
        PropertyValue<CompletableItemState>(id, value)

    data class Selection(override val id: String, override val value: String):
        PropertyValue<String>(id, value)

    /**
     * value is not overridden, so it returns otherCollection. equals, hashCode and copy see only
     * id and otherCollection.
     */
    data class Relation(override val id: String, val otherCollection: String): PropertyValue<String>(id, otherCollection)

    data class Text(override val id: String, override val value: String): PropertyValue<String>(id, value)
}
