/*
 * Turns stored property values into a closed set of display-ready values, one variant per property
 * kind. The toUI extension matches the subtype of a PropertyValueSnapshot and builds the UI
 * variant of the same name, copying id and title unchanged. Every value except Medias and RichText
 * passes through as is. Those two are converted with the Repositories argument. The mapping is
 * declared suspend, so it must be called from a coroutine, and callers then branch on
 * UIPropertyValueSnapshot variants instead of on the storage types.
 */
package ui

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
import entity.support.snapshot.AttachmentSnapshot
import entity.support.snapshot.SimpleEntitySnapshot
import entity.support.tracker.ChoiceOption
import entity.support.ui.UIJIFile
import entity.support.ui.UIRichContent

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth

import value.MeasureUnit
import entity.support.snapshot.PropertyValueSnapshot
import entity.support.ui.toUI
import entity.support.ui.toUIJIFiles
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories

/**
 * Each variant redeclares id and title in its primary constructor, so data-class equals, hashCode,
 * copy and toString include them along with value. Two snapshots holding the same value under
 * different ids are therefore not equal.
 */
sealed class UIPropertyValueSnapshot(open val id: String, open val title: String) {
    data class Activities(override val id: String, override val title: String, val value: List<SimpleEntitySnapshot<Activity>>) : UIPropertyValueSnapshot(id, title)
    /**
     * ArchivedAt, CreatedAt and DateTime all hold the same klock DateTime type and differ only by
     * variant, so a consumer must match on the class to know which meaning applies.
     */
    data class ArchivedAt(override val id: String, override val title: String, val value: com.soywiz.klock.DateTime) : UIPropertyValueSnapshot(id, title)
    data class Areas(override val id: String, override val title: String, val value: List<SimpleEntitySnapshot<Area>>) : UIPropertyValueSnapshot(id, title)
    data class Attachments(override val id: String, override val title: String, val value: List<AttachmentSnapshot>) : UIPropertyValueSnapshot(id, title)
    data class Checkbox(override val id: String, override val title: String, val value: Boolean) : UIPropertyValueSnapshot(id, title)
    data class Checklist(override val id: String, override val title: String, val value: List<ChoiceOption>) : UIPropertyValueSnapshot(id, title)
    data class CompletableState(override val id: String, override val title: String, val value: CompletableItemState) : UIPropertyValueSnapshot(id, title)
    data class CreatedAt(override val id: String, override val title: String, val value: com.soywiz.klock.DateTime) : UIPropertyValueSnapshot(id, title)
    data class Date(override val id: String, override val title: String, val value: DateTimeDate) : UIPropertyValueSnapshot(id, title)
    /**
     * The klock type is written with its full package because inside this class the name DateTime
     * refers to this nested variant. The same shadowing is why LocalTime and Rating name
     * support.LocalTime and value.Rating in full.
     */
    data class DateTime(override val id: String, override val title: String, val value: com.soywiz.klock.DateTime) : UIPropertyValueSnapshot(id, title)
    data class Duration(override val id: String, override val title: String, val value: TimeSpan) : UIPropertyValueSnapshot(id, title)
    data class Goals(override val id: String, override val title: String, val value: List<SimpleEntitySnapshot<Goal>>) : UIPropertyValueSnapshot(id, title)
    data class LocalTime(override val id: String, override val title: String, val value: support.LocalTime) : UIPropertyValueSnapshot(id, title)
    /**
     * Unlike the stored form, media here are already UIJIFile entries, built by toUI through the
     * repositories.
     */
    data class Medias(override val id: String, override val title: String, val value: List<UIJIFile>) : UIPropertyValueSnapshot(id, title)
    data class Mentions(override val id: String, override val title: String, val value: List<SimpleEntitySnapshot<Entity>>) : UIPropertyValueSnapshot(id, title)
    data class Month(override val id: String, override val title: String, val value: DateTimeMonth) : UIPropertyValueSnapshot(id, title)
    data class Organizers(override val id: String, override val title: String, val value: List<SimpleEntitySnapshot<Organizer>>) : UIPropertyValueSnapshot(id, title)
    data class People(override val id: String, override val title: String, val value: List<SimpleEntitySnapshot<Person>>) : UIPropertyValueSnapshot(id, title)
    data class Places(override val id: String, override val title: String, val value: List<SimpleEntitySnapshot<Place>>) : UIPropertyValueSnapshot(id, title)
    data class Projects(override val id: String, override val title: String, val value: List<SimpleEntitySnapshot<Project>>) : UIPropertyValueSnapshot(id, title)
    /**
     * The unit travels with the number, so a Quantity of 2.5 keeps its MeasureUnit and needs no
     * separate lookup when shown.
     */
    data class Quantity(override val id: String, override val title: String, val value: Double, val unit: MeasureUnit) : UIPropertyValueSnapshot(id, title)
    /**
     * Besides the rating value it carries display options copied from the stored snapshot: whether
     * to draw hearts, and a color that may be null.
     */
    data class Rating(override val id: String, override val title: String, val value: value.Rating, val useHeartShape: Boolean, val color: Color?) : UIPropertyValueSnapshot(id, title)
    data class Relation(override val id: String, override val title: String, val value: List<SimpleEntitySnapshot<Entity>>) : UIPropertyValueSnapshot(id, title)
    /**
     * Holds UIRichContent produced in toUI by converting the stored rich content with the
     * repositories.
     */
    data class RichText(override val id: String, override val title: String, val value: UIRichContent) : UIPropertyValueSnapshot(id, title)
    data class Selection(override val id: String, override val title: String, val value: ChoiceOption) : UIPropertyValueSnapshot(id, title)
    data class Tags(override val id: String, override val title: String, val value: List<SimpleEntitySnapshot<Label>>) : UIPropertyValueSnapshot(id, title)
    data class Tasks(override val id: String, override val title: String, val value: List<SimpleEntitySnapshot<Task>>) : UIPropertyValueSnapshot(id, title)
    data class Text(override val id: String, override val title: String, val value: String) : UIPropertyValueSnapshot(id, title)
    data class URLs(override val id: String, override val title: String, val value: List<String>) : UIPropertyValueSnapshot(id, title)
    data class Year(override val id: String, override val title: String, val value: Int) : UIPropertyValueSnapshot(id, title)
}

/**
 * The result always keeps the receiver's id and title, and its variant matches the receiver's
 * subtype by name. For example, a PropertyValueSnapshot.Quantity with value 3.0 and its unit
 * becomes UIPropertyValueSnapshot.Quantity(id, title, 3.0, unit).
 */
suspend fun PropertyValueSnapshot<*>.toUI(repositories: Repositories): UIPropertyValueSnapshot {
    // The when is the function's result and has no else branch, so it must cover every subtype.
    // Adding a PropertyValueSnapshot subtype stops this from compiling until a matching branch is
    // added. In the Medias branch each stored element is first turned into an item with
    // JIFileModel, and then the whole list is converted with toUIJIFiles using the repositories.
    return when (this) {
        is PropertyValueSnapshot.Checkbox -> UIPropertyValueSnapshot.Checkbox(id, title, value)
        is PropertyValueSnapshot.Checklist -> UIPropertyValueSnapshot.Checklist(id, title, value)
        is PropertyValueSnapshot.Date -> UIPropertyValueSnapshot.Date(id, title, value)
        is PropertyValueSnapshot.LocalTime -> UIPropertyValueSnapshot.LocalTime(id, title, value)
        is PropertyValueSnapshot.DateTime -> UIPropertyValueSnapshot.DateTime(id, title, value)
        is PropertyValueSnapshot.Duration -> UIPropertyValueSnapshot.Duration(id, title, value)
        is PropertyValueSnapshot.CompletableState -> UIPropertyValueSnapshot.CompletableState(id, title, value)
        is PropertyValueSnapshot.Rating -> UIPropertyValueSnapshot.Rating(id, title, value, useHeartShape, color)
        is PropertyValueSnapshot.Organizers -> UIPropertyValueSnapshot.Organizers(id, title, value)
        is PropertyValueSnapshot.Mentions -> UIPropertyValueSnapshot.Mentions(id, title, value)
        is PropertyValueSnapshot.Relation -> UIPropertyValueSnapshot.Relation(id, title, value)
        is PropertyValueSnapshot.Activities -> UIPropertyValueSnapshot.Activities(id, title, value)
        is PropertyValueSnapshot.Areas -> UIPropertyValueSnapshot.Areas(id, title, value)
        is PropertyValueSnapshot.Goals -> UIPropertyValueSnapshot.Goals(id, title, value)
        is PropertyValueSnapshot.People -> UIPropertyValueSnapshot.People(id, title, value)
        is PropertyValueSnapshot.Places -> UIPropertyValueSnapshot.Places(id, title, value)
        is PropertyValueSnapshot.Projects -> UIPropertyValueSnapshot.Projects(id, title, value)
        is PropertyValueSnapshot.Tags -> UIPropertyValueSnapshot.Tags(id, title, value)
        is PropertyValueSnapshot.Tasks -> UIPropertyValueSnapshot.Tasks(id, title, value)
        is PropertyValueSnapshot.URLs -> UIPropertyValueSnapshot.URLs(id, title, value)
        is PropertyValueSnapshot.ArchivedAt -> UIPropertyValueSnapshot.ArchivedAt(id, title, value)
        is PropertyValueSnapshot.CreatedAt -> UIPropertyValueSnapshot.CreatedAt(id, title, value)
        is PropertyValueSnapshot.Medias -> UIPropertyValueSnapshot.Medias(id, title, value.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories))
        is PropertyValueSnapshot.Text -> UIPropertyValueSnapshot.Text(id, title, value)
        is PropertyValueSnapshot.Quantity -> UIPropertyValueSnapshot.Quantity(id, title, value, unit)
        is PropertyValueSnapshot.Selection -> UIPropertyValueSnapshot.Selection(id, title, value)
        is PropertyValueSnapshot.Attachments -> UIPropertyValueSnapshot.Attachments(id, title, value)
        is PropertyValueSnapshot.Month -> UIPropertyValueSnapshot.Month(id, title, value)
        is PropertyValueSnapshot.Year -> UIPropertyValueSnapshot.Year(id, title, value)
        is PropertyValueSnapshot.RichText -> UIPropertyValueSnapshot.RichText(id, title, value.toUI(repositories))
    }
}
