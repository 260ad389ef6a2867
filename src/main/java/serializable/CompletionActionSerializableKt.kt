/*
 * Converts a domain CompletionAction into the flat CompletionActionSerializable. Each variant is
 * tagged with an integer type code, and only the fields that variant carries are filled in. The
 * code comes from the KClass lookup at the bottom, which the instance-level getIntValue also uses,
 * so each number is defined in one place. Nested values such as organizers, range and entity go
 * through their own toSerializable extensions.
 */
package serializable

import value.CompletionAction
import value.CompletionAction.AddHabitCompletions
import value.CompletionAction.AddTrackingRecord
import value.CompletionAction.CompleteSubtasks
import value.CompletionAction.LaunchUrl
import value.CompletionAction.NewCollectionItem
import value.CompletionAction.NewEntry
import value.CompletionAction.NewTextNote
import value.CompletionAction.ViewEntity
import value.CompletionAction.ViewStatistics
import kotlin.reflect.KClass

/**
 * The when has no else branch, so it must cover every CompletionAction subtype. A new subtype
 * stops compilation here until it gets a branch and a code.
 */
fun CompletionAction.toSerializable() = when (this) {
    is CompletionAction.AddTrackingRecord -> {
        // The tracker and the converted organizers are kept in their original list order, and an
        // empty organizers list stays empty.
        CompletionActionSerializable(
                type = AddTrackingRecord::class.getIntValue(),
                tracker = tracker,
                organizers = organizers.map {
                    it.toSerializable()
                }
        )
    }
    is CompletionAction.NewEntry -> {
        CompletionActionSerializable(
                type = NewEntry::class.getIntValue(),
                template = template,
                organizers = organizers.map {
                    it.toSerializable()
                }
        )
    }
    is CompletionAction.NewTextNote -> {
        CompletionActionSerializable(
                type = NewTextNote::class.getIntValue(),
                template = template,
                organizers = organizers.map {
                    it.toSerializable()
                }
        )
    }
    is CompletionAction.NewCollectionItem -> {
        CompletionActionSerializable(
            type = NewCollectionItem::class.getIntValue(),
            collection = collection
        )
    }
    is CompletionAction.ViewStatistics -> {
        CompletionActionSerializable(
            type = ViewStatistics::class.getIntValue(),
            range = range.toSerializable()
        )
    }
    is CompletionAction.ViewEntity -> {
        CompletionActionSerializable(
            type = ViewEntity::class.getIntValue(),
            entity = entity.toSerializable()
        )
    }
    is CompletionAction.LaunchUrl -> {
        CompletionActionSerializable(
            type = LaunchUrl::class.getIntValue(),
            url = url
        )
    }
    is CompletionAction.AddHabitCompletions -> {
        CompletionActionSerializable(
            type = AddHabitCompletions::class.getIntValue(),
            habit = habit,
            completions = completions
        )
    }
    is CompletionAction.CompleteSubtasks -> {
        CompletionActionSerializable(
            type = CompleteSubtasks::class.getIntValue(),
            sectionId = sectionId
        )
    }
}

/**
 * Looks the code up from the runtime class, so a LaunchUrl instance yields 7, the same value
 * toSerializable writes into the type field.
 */
fun CompletionAction.getIntValue() = this::class.getIntValue()

/**
 * Compares classes by equality, not by subtyping, so only the exact listed classes get a code and
 * any other class throws IllegalArgumentException. Changing a number changes the value that
 * toSerializable writes into the type field.
 */
fun <T : CompletionAction> KClass<T>.getIntValue() = when (this) {
    AddTrackingRecord::class -> 0
    NewEntry::class -> 1
    NewTextNote::class -> 2
    NewCollectionItem::class -> 4
    ViewStatistics::class -> 5
    ViewEntity::class -> 6
    LaunchUrl::class -> 7
    AddHabitCompletions::class -> 8
    CompleteSubtasks::class -> 9
    else -> throw IllegalArgumentException("Unknown CompletionAction class: $this")
}
