/*
 * Holds property values as fixed snapshot records and builds them from the UI's property values.
 * Each PropertyValueSnapshot case pairs a property id and title with a typed value, and some cases
 * also keep display data such as a rating's heart shape and color or a quantity's unit. toSnapshot
 * checks which UIPropertyValue subtype it has and builds the matching case. For entity references
 * it converts each item through that item's own toSnapshot and skips any that give null. Only the
 * rich text branch uses the snapshot id and the repositories. Results with nothing in them come
 * back as null.
 */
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
import entity.support.duplicateForNewEntity
import entity.support.isBlank
import entity.support.toItem
import entity.support.ui.UIPropertyValue
import entity.support.ui.toRichContent
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.core.data.Repositories

/**
 * Callers that hold only the base type can still read id, title and value, because value is typed
 * by V. Each case overrides all three as data class fields, so equals, hashCode and copy come from
 * that case's fields, extra fields such as unit or color included.
 */
sealed class PropertyValueSnapshot<V>(open val id: String, open val title: String, open val value: V) {

    //range & specific simple type
    data class Text(override val id: String, override val title: String, override val value: String): PropertyValueSnapshot<String>(id, title, value)
    /**
     * Holds the content after toSnapshot has passed it through duplicateForNewEntity, not the UI
     * content itself.
     */
    data class RichText(override val id: String, override val title: String, override val value: RichContent): PropertyValueSnapshot<RichContent>(id, title, value)
    /**
     * toSnapshot passes the UI list through unchanged and returns null when the list is empty.
     */
    data class URLs(override val id: String, override val title: String, override val value: List<String>): PropertyValueSnapshot<List<String>>(id, title, value)
    /**
     * useHeartShape and color are copied as they are from the UI Rating, and color may be null.
     */
    data class Rating(override val id: String, override val title: String, override val value: value.Rating, val useHeartShape: Boolean, val color: Color?): PropertyValueSnapshot<value.Rating>(id, title, value)
    /**
     * The unit is kept with the number so the value can be read back in the same unit, for example
     * 2.5 with its unit rather than a bare 2.5.
     */
    data class Quantity(override val id: String, override val title: String, override val value: Double, val unit: MeasureUnit): PropertyValueSnapshot<Double>(id, title, value)
    /**
     * CreatedAt and ArchivedAt hold the same value type, so only the case tells them apart.
     * toSnapshot builds only this DateTime case from UI values.
     */
    data class DateTime(override val id: String, override val title: String, override val value: com.soywiz.klock.DateTime): PropertyValueSnapshot<com.soywiz.klock.DateTime>(id, title, value)
    data class Date(override val id: String, override val title: String, override val value: DateTimeDate): PropertyValueSnapshot<DateTimeDate>(id, title, value)
    /**
     * This is written as support.LocalTime because the nested class named LocalTime hides the
     * plain name inside this class.
     */
    data class LocalTime(override val id: String, override val title: String, override val value: support.LocalTime): PropertyValueSnapshot<support.LocalTime>(id, title, value)
    /**
     * Only the media entity ids are kept. toSnapshot reads them from each UI item's entityId.
     */
    data class Medias(override val id: String, override val title: String, override val value: List<String>): PropertyValueSnapshot<List<String>>(id, title, value)
    /**
     * Each UI attachment is converted with map, not mapNotNull, so the list has exactly one entry
     * per UI attachment.
     */
    data class Attachments(override val id: String, override val title: String, override val value: List<AttachmentSnapshot>): PropertyValueSnapshot<List<AttachmentSnapshot>>(id, title, value)
    /**
     * Copied without any emptiness check, so every state is kept.
     */
    data class CompletableState(override val id: String, override val title: String, override val value: CompletableItemState): PropertyValueSnapshot<CompletableItemState>(id, title, value)
    /**
     * No range check is done on the month or on the following Int year.
     */
    data class Month(override val id: String, override val title: String, override val value: DateTimeMonth): PropertyValueSnapshot<DateTimeMonth>(id, title, value)
    data class Year(override val id: String, override val title: String, override val value: Int): PropertyValueSnapshot<Int>(id, title, value)
    /**
     * toSnapshot returns null when no options are present, so an empty checklist never produces a
     * snapshot.
     */
    data class Checklist(override val id: String, override val title: String, override val value: List<ChoiceOption>): PropertyValueSnapshot<List<ChoiceOption>>(id, title, value)
    /**
     * A single option is always kept, because no null or empty test applies to this case.
     */
    data class Selection(override val id: String, override val title: String, override val value: ChoiceOption): PropertyValueSnapshot<ChoiceOption>(id, title, value)
    /**
     * A zero TimeSpan is still kept, because toSnapshot does no emptiness check here.
     */
    data class Duration(override val id: String, override val title: String, override val value: TimeSpan): PropertyValueSnapshot<TimeSpan>(id, title, value)
    /**
     * No branch of the toSnapshot shown here builds this case or ArchivedAt.
     */
    data class CreatedAt(override val id: String, override val title: String, override val value: com.soywiz.klock.DateTime): PropertyValueSnapshot<com.soywiz.klock.DateTime>(id, title, value)
    data class ArchivedAt(override val id: String, override val title: String, override val value: com.soywiz.klock.DateTime): PropertyValueSnapshot<com.soywiz.klock.DateTime>(id, title, value)
    /**
     * A false value is kept, unlike blank text, so the snapshot records an unchecked box.
     */
    data class Checkbox(override val id: String, override val title: String, override val value: Boolean): PropertyValueSnapshot<Boolean>(id, title, value)

    //list simple entity type
    data class Organizers(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Organizer>>): PropertyValueSnapshot<List<SimpleEntitySnapshot<Organizer>>>(id, title, value)
    /**
     * This and the following reference lists keep one SimpleEntitySnapshot per UI item whose own
     * toSnapshot gave a result. If every item gives null, the whole property becomes null.
     */
    data class People(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Person>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Person>>>(id, title, value)
    data class Areas(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Area>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Area>>>(id, title, value)
    data class Activities(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Activity>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Activity>>>(id, title, value)
    data class Tasks(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Task>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Task>>>(id, title, value)
    data class Tags(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Label>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Label>>>(id, title, value)
    data class Projects(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Project>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Project>>>(id, title, value)
    data class Goals(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Goal>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Goal>>>(id, title, value)
    data class Places(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Place>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Place>>>(id, title, value)
    /**
     * Mentions and Relation both hold references typed as the general Entity and share one value
     * type. Only the case tells them apart.
     */
    data class Mentions(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Entity>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Entity>>>(id, title, value)
    data class Relation(override val id: String, override val title: String, override val value: List<SimpleEntitySnapshot<Entity>>) : PropertyValueSnapshot<List<SimpleEntitySnapshot<Entity>>>(id, title, value)
}

// Empty lists and blank text or rich content give null instead of a snapshot.
suspend fun UIPropertyValue<*>.toSnapshot(snapshot: String, repositories: Repositories):PropertyValueSnapshot<*>? {
    // Each is-check smart-casts this, so id, title, value and any extra fields such as unit are
    // read from that subtype. A subtype with no branch throws NoWhenBranchMatchedException.
    // Example: Text "  " is blank, so the result is null, and a Checklist with no options is also
    // null.
    return if (this is UIPropertyValue.Checkbox) PropertyValueSnapshot.Checkbox(id, title, value)
    else if (this is UIPropertyValue.Checklist) PropertyValueSnapshot.Checklist(id, title, value).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.CompletableState) PropertyValueSnapshot.CompletableState(id, title, value)
    else if (this is UIPropertyValue.Date) PropertyValueSnapshot.Date(id, title, value)
    else if (this is UIPropertyValue.DateTime) PropertyValueSnapshot.DateTime(id, title, value)
    else if (this is UIPropertyValue.Duration) PropertyValueSnapshot.Duration(id, title, value)
    else if (this is UIPropertyValue.LocalTime) PropertyValueSnapshot.LocalTime(id, title, value)
    else if (this is UIPropertyValue.Medias) PropertyValueSnapshot.Medias(id, title, value.map { it.entityId }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Attachments) PropertyValueSnapshot.Attachments(id, title, value.map { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Mentions) PropertyValueSnapshot.Mentions(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Organizers) PropertyValueSnapshot.Organizers(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Quantity) PropertyValueSnapshot.Quantity(id, title, value, unit)
    else if (this is UIPropertyValue.Rating) PropertyValueSnapshot.Rating(id, title, value, useHeartShape, color)
    else if (this is UIPropertyValue.Relation) PropertyValueSnapshot.Relation(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.RichText) {
        // The UI rich text value is first turned into RichContent so it can go through
        // duplicateForNewEntity.
        val content = value.toRichContent()
        // The item passed in is built from the snapshot string and SnapshotModel. No other branch
        // uses the snapshot or repositories parameters.
        val richContent = content.duplicateForNewEntity(snapshot.toItem(SnapshotModel), repositories)
        // A return is written out here because this branch is a block, and the if-chain's value
        // would otherwise be the block's last expression. The blank test runs on the duplicated
        // content after duplication has already happened.
        return PropertyValueSnapshot.RichText(id, title, richContent).let { if (it.value.isBlank()) null else it}
    }
    else if (this is UIPropertyValue.Selection) PropertyValueSnapshot.Selection(id, title, value)
    else if (this is UIPropertyValue.Text) PropertyValueSnapshot.Text(id, title, value).let { if (value.isNotBlank()) it else null}
    else if (this is UIPropertyValue.Activities) PropertyValueSnapshot.Activities(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Areas) PropertyValueSnapshot.Areas(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Goals) PropertyValueSnapshot.Goals(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.People) PropertyValueSnapshot.People(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Places) PropertyValueSnapshot.Places(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Projects) PropertyValueSnapshot.Projects(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Tags) PropertyValueSnapshot.Tags(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Tasks) PropertyValueSnapshot.Tasks(id, title, value.mapNotNull { it.toSnapshot() }).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.URLs) PropertyValueSnapshot.URLs(id, title, value).let { if (it.value.isNotEmpty()) it else null}
    else if (this is UIPropertyValue.Month) PropertyValueSnapshot.Month(id, title, value)
    else if (this is UIPropertyValue.Year) PropertyValueSnapshot.Year(id, title, value)
    else throw NoWhenBranchMatchedException()
}
