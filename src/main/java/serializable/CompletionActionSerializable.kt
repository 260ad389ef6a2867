/*
 * Holds a completion action as one flat record that serializes to JSON: an integer type tag plus
 * optional fields, where each action kind reads only the fields it needs. toCompletionAction
 * compares the tag with the value of getIntValue() for each CompletionAction subclass. It then
 * builds the first subclass that matches from its own fields. stringify encodes the record with
 * the generated serializer.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.CompletionAction

/**
 * Every field except type has a null default, so kotlinx.serialization can decode JSON objects
 * that leave those fields out.
 */
@Serializable
data class CompletionActionSerializable(
    val type: Int,
    val tracker: String? = null,
    val template: String? = null,
    val organizers: List<ItemSerializable>? = null,
    val info: CalendarSessionInfoSerializable? = null,
    val startTimer: Boolean? = null,
    val collection: String? = null,
    val range: DynamicRangeSerializable? = null,
    val entity: ItemSerializable? = null,
    val url: String? = null,
    val habit: String? = null,
    val completions: Double? = null,
    val sectionId: String? = null,
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toCompletionAction(): CompletionAction {
        // If no subclass matches the tag, the else branch throws IllegalArgumentException, and the
        // message includes the tag.
        return when(type) {
            // A missing organizers list becomes an empty list here, but a null tracker throws
            // NullPointerException.
            CompletionAction.AddTrackingRecord::class.getIntValue() -> CompletionAction.AddTrackingRecord(
                tracker = tracker!!,
                organizers = (organizers?:listOf()).map { it.toItem() }
            )
            // Template may stay null, but organizers is required and throws NullPointerException
            // when absent.
            CompletionAction.NewEntry::class.getIntValue() -> CompletionAction.NewEntry(
                template = template,
                organizers = organizers!!.map { it.toItem() }
                )
            CompletionAction.NewTextNote::class.getIntValue() -> CompletionAction.NewTextNote(
                template = template,
                organizers = organizers!!.map { it.toItem() }
                )
            CompletionAction.NewCollectionItem::class.getIntValue() -> CompletionAction.NewCollectionItem(
                collection = collection!!
                )
            CompletionAction.ViewStatistics::class.getIntValue() -> CompletionAction.ViewStatistics(
                range = range!!.toDynamicRange()
            )
            CompletionAction.ViewEntity::class.getIntValue() -> CompletionAction.ViewEntity(
                entity = entity!!.toItem()
            )
            CompletionAction.LaunchUrl::class.getIntValue() -> CompletionAction.LaunchUrl(
                url = url!!
            )
            // Completions passes through even when null, so only habit is required.
            CompletionAction.AddHabitCompletions::class.getIntValue() -> CompletionAction.AddHabitCompletions(
                habit = habit!!,
                completions = completions)
            // SectionId is passed unchecked, so null reaches CompleteSubtasks.
            CompletionAction.CompleteSubtasks::class.getIntValue() -> CompletionAction.CompleteSubtasks(sectionId)
            else -> throw IllegalArgumentException("CompletionActionSerializable toCompletionAction with type $type")
        }
    }

}
