/*
 * Holds the property values of a collection item in the form the UI shows them, with one sealed
 * subclass per property kind. Each subclass carries an id, a display title, a typed value and the
 * serialized stored value. toUIPropertyValue builds them from a stored PropertyValue: it reads the
 * title and kind-specific settings (options, unit, rating look) from a matching PropertyInfo and
 * resolves referenced entities through Repositories. Relation values are instead rebuilt from
 * relationship records. Two format functions turn a UI value or a snapshot into one display
 * string. Callers must pass an info of the same kind as the value, because several branches cast
 * info without checking.
 */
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
import data.repository.QuerySpec
import entity.Embedding
import entity.Relationship
import entity.support.asPlainText
import entity.support.toItem
import entity.support.toUIItem
import entity.support.note.PropertyInfo
import entity.support.note.PropertyValue
import entity.support.snapshot.format
import generated.Strings
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.component.platform.formatTimeStamp
import org.welvitra.diary.core.data.Repositories
import serializable.toSerializable
import ui.UIPropertyValueSnapshot
import ui.format
import ui.toUI
import utils.getOfIdOrNull
import utils.mapToStringJoinByComma
import value.CollectionItemId

/**
 * Every subclass overrides all four constructor properties and passes them up, so id, title, value
 * and json can be read without knowing the kind. id also satisfies HasId. json holds the
 * serialized stored value as produced by toUIPropertyValue, next to the resolved value.
 */
sealed class UIPropertyValue<V> (
        override val id: String,
        open val title: String,
        open val value: V,
        open val json: String
) : HasId {
    /**
     * Completion state of an item; format renders it through the state's own format extension.
     */
    data class CompletableState(
            override val id: String,
            override val title: String,
            override val value: CompletableItemState,
            override val json: String
    ) : UIPropertyValue<CompletableItemState>(id, title, value, json)

    /**
     * Plain text value; format returns the string unchanged.
     */
    data class Text(
            override val id: String,
            override val title: String,
            override val value: String,
            override val json: String
    ) : UIPropertyValue<String>(id, title, value, json)

    /**
     * Rich content already resolved with repositories by toUI during conversion; format turns it
     * back into rich content and flattens that to plain text.
     */
    data class RichText(
            override val id: String,
            override val title: String,
            override val value: UIRichContent,
            override val json: String
    ) : UIPropertyValue<UIRichContent>(id, title, value, json)

    /**
     * Calendar date without a time part; format renders it with formatSimple.
     */
    data class Date(
            override val id: String,
            override val title: String,
            override val value: org.welvitra.diary.core.component.DateTimeDate,
            override val json: String
    ) : UIPropertyValue<org.welvitra.diary.core.component.DateTimeDate>(id, title, value, json)

    /**
     * Time of day; format renders it with its own format extension.
     */
    data class LocalTime(
            override val id: String,
            override val title: String,
            override val value: support.LocalTime,
            override val json: String
    ) : UIPropertyValue<support.LocalTime>(id, title, value, json)

    /**
     * Full timestamp; format renders it with formatTimeStamp, the same renderer the snapshot
     * ArchivedAt and CreatedAt kinds use.
     */
    data class DateTime(
            override val id: String,
            override val title: String,
            override val value: com.soywiz.klock.DateTime,
            override val json: String
    ) : UIPropertyValue<com.soywiz.klock.DateTime>(id, title, value, json)

    /**
     * Year kept as a bare Int; format prints it with toString and applies no locale formatting.
     */
    data class Year(
            override val id: String,
            override val title: String,
            override val value: Int,
            override val json: String
    ) : UIPropertyValue<Int>(id, title, value, json)

    /**
     * Month value; format renders it with the month's format extension.
     */
    data class Month(
            override val id: String,
            override val title: String,
            override val value: org.welvitra.diary.core.component.DateTimeMonth,
            override val json: String
    ) : UIPropertyValue<org.welvitra.diary.core.component.DateTimeMonth>(id, title, value, json)

    /**
     * Numeric amount with the MeasureUnit resolved from the unit list and the input method from
     * PropertyInfo.Quantity. format prints the number, a space and the unit name, so 2.5 with a
     * unit named kg shows as "2.5 kg".
     */
    data class Quantity(
            override val id: String,
            override val title: String,
            val unit: MeasureUnit,
            override val value: Double,
            val inputMethod : QuantityInputMethod,
            override val json: String
    ) : UIPropertyValue<Double>(id, title, value, json)

    /**
     * Length of time as a TimeSpan; format renders it with its format extension.
     */
    data class Duration(
            override val id: String,
            override val title: String,
            override val value: TimeSpan,
            override val json: String
    ) : UIPropertyValue<TimeSpan>(id, title, value, json)

    /**
     * Rating plus display settings taken from PropertyInfo.Rating. useHeartShape selects the heart
     * look, and color is nullable, so the UI must handle a rating with no color.
     */
    data class Rating(
            override val id: String,
            override val title: String,
            override val value: value.Rating,
            override val json: String,
            val useHeartShape: Boolean,
            val color: Color?
    ) : UIPropertyValue<value.Rating>(id, title, value, json)

    /**
     * Boolean flag; format shows a check mark for true and a cross for false.
     */
    data class Checkbox(
            override val id: String,
            override val title: String,
            override val value: Boolean,
            override val json: String
    ) : UIPropertyValue<Boolean>(id, title, value, json)

    /**
     * Labels whose stored ids are turned into items with LabelModel and resolved to valid UI items
     * in one toUIItems call.
     */
    data class Tags(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Label>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Label>>>(id, title, value, json)

    /**
     * Attachments; the conversion drops every attachment whose toUI returns null, so this list can
     * be shorter than the stored one.
     */
    data class Attachments(
            override val id: String,
            override val title: String,
            override val value: List<UIAttachment>,
            override val json: String
    ) : UIPropertyValue<List<UIAttachment>>(id, title, value, json)

    /**
     * Media files resolved through toUIJIFiles after each id is turned into an item with
     * JIFileModel; format shows only their count through strings.photos_count.
     */
    data class Medias(
            override val id: String,
            override val title: String,
            override val value: List<UIJIFile>,
            override val json: String
    ) : UIPropertyValue<List<UIJIFile>>(id, title, value, json)

    /**
     * Places resolved from stored ids with PlaceModel; format joins their titles with ", ".
     */
    data class Places(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Place>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Place>>>(id, title, value, json)

    /**
     * Tasks resolved from stored ids with TaskModel; format joins their titles with ", ".
     */
    data class Tasks(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Task>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Task>>>(id, title, value, json)

    /**
     * Activities resolved from stored ids with ActivityModel; format joins their titles.
     */
    data class Activities(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Activity>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Activity>>>(id, title, value, json)

    /**
     * Goals resolved from stored ids with GoalModel; format joins their titles.
     */
    data class Goals(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Goal>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Goal>>>(id, title, value, json)

    /**
     * Projects resolved from stored ids with ProjectModel; format joins their titles.
     */
    data class Projects(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Project>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Project>>>(id, title, value, json)

    /**
     * People resolved from stored ids with PersonModel; format joins their titles.
     */
    data class People(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Person>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Person>>>(id, title, value, json)

    /**
     * Organizers; the stored values go straight to toUIItems with no model mapping step.
     */
    data class Organizers(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Organizer>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Organizer>>>(id, title, value, json)

    /**
     * Areas resolved from stored ids with AreaModel; format joins their titles.
     */
    data class Areas(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Area>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Area>>>(id, title, value, json)

    /**
     * value lists the collection items found by querying relationships when the value is
     * converted, not entries stored in the property value itself.
     */
    data class Relation(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Entity>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem<Entity>>>(id, title, value, json)

    /**
     * Raw URL strings; format joins them with ", " and does not shorten or validate them.
     */
    data class URLs(
            override val id: String,
            override val title: String,
            override val value: List<String>,
            override val json: String
    ) : UIPropertyValue<List<String>>(id, title, value, json)

    /**
     * allOptions is every option defined in the property info. value holds only the checked
     * options whose stored ids still match one of them.
     */
    data class Checklist(
            override val id: String,
            override val title: String,
            val allOptions: List<ChoiceOption>,
            override val value: List<ChoiceOption>,
            override val json: String
    ) : UIPropertyValue<List<ChoiceOption>>(id, title, value, json)

    /**
     * options lists every choice from the info. value is the chosen option, or
     * ChoiceOption.error() when the stored id matches none of them.
     */
    data class Selection(
            override val id: String,
            override val title: String,
            val options: List<ChoiceOption>,
            override val value: ChoiceOption,
            val inputMethod: SelectionInputMethod,
            override val json: String
    ) : UIPropertyValue<ChoiceOption>(id, title, value, json)

    /**
     * Mentioned entities; the stored values go straight to toUIItems with no model mapping step.
     */
    data class Mentions(
            override val id: String,
            override val title: String,
            override val value: List<UIItem.Valid<Entity>>,
            override val json: String
    ) : UIPropertyValue<List<UIItem.Valid<Entity>>>(id, title, value, json)
}

/**
 * Turns a stored property value into its UI form, using info for the title and kind-specific
 * settings. Every branch sets json to the serialized original value. The only exception is
 * Relation, which rebuilds it from info.
 */
suspend fun <V : Any> PropertyValue<V>.toUIPropertyValue(collectionItemId: CollectionItemId, info: PropertyInfo<*>, unis: List<MeasureUnit>, repositories: Repositories): UIPropertyValue<*> {
    // Every branch takes id from the stored value and title from info. Reference-list kinds map
    // stored ids with toItem and the kind's model, then resolve the whole list in one toUIItems
    // call. This when is an expression with no else, so the compiler requires a branch for every
    // PropertyValue kind, and a new kind needs one here and in both format functions.
    return when (this) {
        is PropertyValue.Text -> UIPropertyValue.Text(id = this.id, title = info.title, value = this.value, json = this.toSerializable().stringify())
        is PropertyValue.Selection -> {
            // Unchecked cast: a Selection value must come with a Selection info, or a
            // ClassCastException is thrown here before anything is built.
            info as PropertyInfo.Selection
            // The info's options are handed over as a List, in their existing order, so the UI can
            // show every choice and not only the selected one.
            val options = info.options.toList()
            // A stored id that matches no option becomes the error option instead of failing. For
            // example, stored id "b" with options "a" and "c" yields ChoiceOption.error().
            val selectedOption = info.options.getOfIdOrNull(this.value) ?: ChoiceOption.error()
            // inputMethod comes from the info, so changing how a selection is entered needs no
            // change to stored values.
            UIPropertyValue.Selection(
                id = this.id,
                title = info.title,
                options = options,
                value = selectedOption,
                inputMethod = info.inputMethod,
                json = this.toSerializable().stringify()
            )
        }
        is PropertyValue.RichText -> UIPropertyValue.RichText(
            id = this.id,
            title = info.title,
            value = this.value.toUI(repositories),
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Tasks -> UIPropertyValue.Tasks(
            id = this.id,
            title = info.title,
            value = this.value.map { it.toItem(TaskModel) }.toUIItems(repositories),
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Mentions -> UIPropertyValue.Mentions(
            id = this.id,
            title = info.title,
            value = this.value.toUIItems(repositories),
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Month -> UIPropertyValue.Month(
            id = this.id,
            title = info.title,
            value = this.value,
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Quantity -> {
            // Unchecked cast: a Quantity value must come with a Quantity info, which supplies the
            // unit id and the input method.
            info as PropertyInfo.Quantity
            // The unit is looked up by id in the caller's unis list. If the list is empty or lacks
            // that id, MeasureUnit.error() is used, so the number still shows.
            val unit = unis.getOfIdOrNull(info.unit) ?: MeasureUnit.error()
            // The stored number passes through unchanged; only the unit and inputMethod come from
            // outside the value.
            UIPropertyValue.Quantity(
                id = this.id,
                title = info.title,
                unit = unit,
                value = this.value,
                inputMethod = info.inputMethod,
                json = this.toSerializable().stringify()
            )
        }
        is PropertyValue.Date -> UIPropertyValue.Date(
            id = this.id,
            title = info.title,
            value = this.value,
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Checkbox -> UIPropertyValue.Checkbox(
            id = this.id,
            title = info.title,
            value = this.value,
            json = this.toSerializable().stringify()
        )
        is PropertyValue.People -> UIPropertyValue.People(
            id = this.id,
            title = info.title,
            value = this.value.map { it.toItem(PersonModel) }.toUIItems(repositories),
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Checklist -> {
            // Unchecked cast: a Checklist value must come with a Checklist info.
            info as PropertyInfo.Checklist
            // The stored ids keep their order, and ids with no matching option are silently
            // dropped. For example, stored ["a", "x"] with options a and b yields [a].
            val selectedOptions = this.value.mapNotNull { info.options.getOfIdOrNull(it) }
            // allOptions is the info's full option list, so unchecked options can still be shown.
            UIPropertyValue.Checklist(id = this.id, value = selectedOptions, title = info.title, allOptions = info.options, json = this.toSerializable().stringify())
        }
        is PropertyValue.Relation -> {
            // Unchecked cast: a Relation value must come with a Relation info.
            info as PropertyInfo.Relation
            // The stored relation value is not read here; the result comes entirely from the info
            // and the relationship records of this collectionItemId.
            info.toUIPropertyValue(collectionItemId, repositories)
        }
        is PropertyValue.URLs -> UIPropertyValue.URLs(
            id = this.id,
            title = info.title,
            value = this.value,
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Activities -> UIPropertyValue.Activities(
            id = this.id,
            title = info.title,
            value = this.value.map { it.toItem(ActivityModel) }.toUIItems(repositories),
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Areas -> UIPropertyValue.Areas(
            id = this.id,
            title = info.title,
            value = this.value.map { it.toItem(AreaModel) }.toUIItems(repositories),
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Goals -> UIPropertyValue.Goals(
            id = this.id,
            title = info.title,
            value = this.value.map { it.toItem(GoalModel) }.toUIItems(repositories),
            json = this.toSerializable().stringify()
        )
        is PropertyValue.LocalTime -> UIPropertyValue.LocalTime(
            id = this.id,
            title = info.title,
            value = this.value,
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Organizers -> UIPropertyValue.Organizers(
            id = this.id,
            title = info.title,
            value = this.value.toUIItems(repositories),
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Places -> UIPropertyValue.Places(
            id = this.id,
            title = info.title,
            value = this.value.map { it.toItem(PlaceModel) }.toUIItems(repositories),
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Projects -> UIPropertyValue.Projects(
            id = this.id,
            title = info.title,
            value = this.value.map { it.toItem(ProjectModel) }.toUIItems(repositories),
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Rating -> {
            // Unchecked cast: a Rating value must come with a Rating info, which supplies the
            // heart shape flag and the optional color.
            info as PropertyInfo.Rating
            UIPropertyValue.Rating(
                id = this.id,
                title = info.title,
                value = this.value,
                useHeartShape = info.useHeartShape,
                color = info.color,
                json = this.toSerializable().stringify()
            )
        }
        is PropertyValue.DateTime -> UIPropertyValue.DateTime(
            id = this.id,
            title = info.title,
            value = this.value,
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Duration -> UIPropertyValue.Duration(
            id = this.id,
            title = info.title,
            value = this.value,
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Tags -> UIPropertyValue.Tags(
            id = this.id,
            title = info.title,
            value = this.value.map { it.toItem(LabelModel) }.toUIItems(repositories),
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Year -> UIPropertyValue.Year(
            id = this.id,
            title = info.title,
            value = this.value,
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Attachments -> UIPropertyValue.Attachments(
            id = this.id,
            title = info.title,
            value = this.value.mapNotNull { it.toUI(repositories) },
            json = this.toSerializable().stringify()
        )
        is PropertyValue.Medias -> UIPropertyValue.Medias(
            id = this.id,
            title = info.title,
            value = this.value.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories),
            json = this.toSerializable().stringify()
        )
        is PropertyValue.CompletableState -> UIPropertyValue.CompletableState(
            id = this.id,
            title = info.title,
            value = this.value,
            json = this.toSerializable().stringify()
        )
    }
}

/**
 * Builds a Relation value for one collection item by reading relationship records that link it to
 * items of otherCollection. Each record's far side is resolved to an embedded collection item and
 * turned into a UI item. The result's json is rebuilt from the info and does not reflect any
 * stored list. It needs repositories for both relationships and embeddings, and it runs both
 * lookups when it is called.
 */
suspend fun PropertyInfo.Relation.toUIPropertyValue(collectionItemId: CollectionItemId, repositories: Repositories): UIPropertyValue.Relation {
    // queryCast narrows the results to collection-item relationships, and the spec limits them to
    // records that involve this item and otherCollection.
    val itemsFollowingCollectionFollowing = repositories.relationships
            .queryCast<Relationship.CollectionItem>(QuerySpec.collectionItemRelations(collectionItemId, otherCollection))
            .mapNotNull {
                // The related item is whichever side of the relationship is not this collection item
                val otherId = if (it.first == collectionItemId) {
                    // This item is the first side, so the related item is the second.
                    it.second.item
                } else {
                    // This item is the second side, so the related item is the first.
                    it.first.item
                }
                // An id that does not resolve to a collection-item embedding makes the safe cast
                // yield null, and mapNotNull drops it instead of failing.
                repositories.embeddings.getItem(otherId) as? Embedding.CollectionItem
            }
    // Each embedding becomes a UI item; the order follows the order of the relationship query.
    val value = itemsFollowingCollectionFollowing.map { it.toUIItem() }
    // json is serialized from a fresh relation value holding only this id and otherCollection,
    // because the relation's contents live in relationship records and not in the value.
    val synced = PropertyValue.Relation(this.id, this.otherCollection).toSerializable().stringify()
    // The title comes from the info itself, since no separate stored value is involved.
    return UIPropertyValue.Relation(id = this.id, title = this.title, value = value, json = synced)
}

/**
 * Renders any UI property value as one line of display text. Reference lists, checklists and
 * mentions join item titles with ", ". For example, tags titled "work" and "home" give "work,
 * home", and an empty list gives "". Rating shows base10Value divided by two, Medias shows only a
 * localized count through strings, and Attachments uses each attachment's own format joined by
 * mapToStringJoinByComma.
 */
fun UIPropertyValue<*>.format(strings: Strings): String {
    // This when is an expression with no else, so each UIPropertyValue subclass must have a
    // branch.
    return when (this) {
        is UIPropertyValue.Text -> value
        is UIPropertyValue.Date -> value.formatSimple()
        is UIPropertyValue.Tasks -> value.joinToString(", ") { it.title }
        is UIPropertyValue.Selection -> value.title
        is UIPropertyValue.Rating -> (this.value.base10Value/2).toString()
        is UIPropertyValue.Goals -> value.joinToString(", ") { it.title }
        is UIPropertyValue.Tags -> value.joinToString(", ") { it.title }
        is UIPropertyValue.Medias -> strings.photos_count(value.size)
        is UIPropertyValue.Activities -> value.joinToString(", ") { it.title }
        is UIPropertyValue.Checkbox -> if (value) "✅" else "❌"
        is UIPropertyValue.CompletableState -> this.value.format()
        is UIPropertyValue.Checklist -> this.value.joinToString(", ") { it.title }
        is UIPropertyValue.DateTime -> this.value.formatTimeStamp()
        is UIPropertyValue.Month -> this.value.format()
        is UIPropertyValue.People -> value.joinToString(", ") { it.title }
        is UIPropertyValue.Quantity -> "${value} ${unit.name}"
        is UIPropertyValue.URLs -> this.value.joinToString(", ")
        is UIPropertyValue.RichText -> this.value.toRichContent().asPlainText()
        is UIPropertyValue.Year -> this.value.toString()
        is UIPropertyValue.Places -> this.value.joinToString(", ") { place -> place.title }
        is UIPropertyValue.Duration -> this.value.format()
        is UIPropertyValue.LocalTime -> this.value.format()
        is UIPropertyValue.Mentions -> this.value.joinToString(", ") { it.title }
        is UIPropertyValue.Projects -> this.value.joinToString(", ") { it.title }
        is UIPropertyValue.Areas -> this.value.joinToString(", ") { it.title }
        is UIPropertyValue.Relation -> this.value.joinToString(", ") { it.title }
        is UIPropertyValue.Organizers -> this.value.joinToString(", ") { it.title }
        is UIPropertyValue.Attachments -> this.value.mapToStringJoinByComma { it.format() }
    }
}

/**
 * Renders a stored snapshot the same way format renders the matching UI value, kind by kind.
 * ArchivedAt and CreatedAt are extra kinds with no UIPropertyValue match, and both render through
 * formatTimeStamp. When the rendering of one kind changes in either function, the other must
 * change too, or the live and snapshot text will differ.
 */
fun UIPropertyValueSnapshot.format(strings: Strings): String {
    // This when is an expression with no else, so every snapshot kind, including the two timestamp
    // kinds, must have a branch here.
    return when (this) {
        is UIPropertyValueSnapshot.Text -> value
        is UIPropertyValueSnapshot.Date -> value.formatSimple()
        is UIPropertyValueSnapshot.Tasks -> value.joinToString(", ") { it.title }
        is UIPropertyValueSnapshot.Selection -> value.title
        is UIPropertyValueSnapshot.Rating -> (this.value.base10Value/2).toString()
        is UIPropertyValueSnapshot.Goals -> value.joinToString(", ") { it.title }
        is UIPropertyValueSnapshot.Tags -> value.joinToString(", ") { it.title }
        is UIPropertyValueSnapshot.Medias -> strings.photos_count(value.size)
        is UIPropertyValueSnapshot.Activities -> value.joinToString(", ") { it.title }
        is UIPropertyValueSnapshot.Checkbox -> if (value) "✅" else "❌"
        is UIPropertyValueSnapshot.CompletableState -> this.value.format()
        is UIPropertyValueSnapshot.Checklist -> this.value.joinToString(", ") { it.title }
        is UIPropertyValueSnapshot.DateTime -> this.value.formatTimeStamp()
        is UIPropertyValueSnapshot.Month -> this.value.format()
        is UIPropertyValueSnapshot.People -> value.joinToString(", ") { it.title }
        is UIPropertyValueSnapshot.Quantity -> "${value} ${unit.name}"
        is UIPropertyValueSnapshot.URLs -> this.value.joinToString(", ")
        is UIPropertyValueSnapshot.RichText -> this.value.toRichContent().asPlainText()
        is UIPropertyValueSnapshot.Year -> this.value.toString()
        is UIPropertyValueSnapshot.Places -> this.value.joinToString(", ") { place -> place.title }
        is UIPropertyValueSnapshot.Duration -> this.value.format()
        is UIPropertyValueSnapshot.LocalTime -> this.value.format()
        is UIPropertyValueSnapshot.Mentions -> this.value.joinToString(", ") { it.title }
        is UIPropertyValueSnapshot.Projects -> this.value.joinToString(", ") { it.title }
        is UIPropertyValueSnapshot.Areas -> this.value.joinToString(", ") { it.title }
        is UIPropertyValueSnapshot.Relation -> this.value.joinToString(", ") { it.title }
        is UIPropertyValueSnapshot.Organizers -> this.value.joinToString(", ") { it.title }
        is UIPropertyValueSnapshot.Attachments -> this.value.mapToStringJoinByComma { it.format() }
        is UIPropertyValueSnapshot.ArchivedAt -> value.formatTimeStamp()
        is UIPropertyValueSnapshot.CreatedAt -> value.formatTimeStamp()
    }
}
