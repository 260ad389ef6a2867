/*
 * Maps each OrganizerManagerView subtype to a fixed integer code and converts a view into an
 * OrganizerManagerViewSerializable. The conversion looks up the code through the class-based
 * intValue. It then copies only the filters, ranges and flags that the given subtype has, turning
 * each nested value into its own serializable form, and absent (null) values stay null. The
 * instance intValue simply defers to the class lookup, so both always yield the same code.
 */
package serializable

import kotlin.reflect.KClass
import ui.OrganizerManagerView

val OrganizerManagerView.intValue: Int
    get() = this::class.intValue

/**
 * Compares the exact runtime class, so Projects::class gives 1, while any class not listed,
 * including a subclass of a listed one, throws an IllegalArgumentException with no message.
 */
val <T : OrganizerManagerView> KClass<T>.intValue: Int
    get() = when (this) {
        // Each code identifies the view kind in the serializable form, so changing or reusing a
        // number changes what gets recorded for that view.
        OrganizerManagerView.Areas::class -> 0
        OrganizerManagerView.Projects::class -> 1
        OrganizerManagerView.Activities::class -> 2
        OrganizerManagerView.Labels::class -> 3
        OrganizerManagerView.People::class -> 4
        OrganizerManagerView.Places::class -> 5
        OrganizerManagerView.Tasks::class -> 6
        OrganizerManagerView.Goals::class -> 7
        OrganizerManagerView.Trackers::class -> 8
        OrganizerManagerView.Habits::class -> 9
        else -> throw IllegalArgumentException()
    }

fun OrganizerManagerView.toSerializable(): OrganizerManagerViewSerializable {
    // No else branch is needed because the compiler demands that this when cover every
    // OrganizerManagerView subtype, so adding a subtype needs a branch here and a code in
    // intValue.
    return when (this) {
        is OrganizerManagerView.Areas -> {
            OrganizerManagerViewSerializable(
                    OrganizerManagerView.Areas::class.intValue,
                    archiveFilter.toSerializable(),
                    organizerFilter?.toSerializable()
            )
        }
        is OrganizerManagerView.Projects -> {
            // Beyond the common filters, Projects also carries its starting range and the isEnded
            // flag.
            OrganizerManagerViewSerializable(
                    OrganizerManagerView.Projects::class.intValue,
                    archiveFilter.toSerializable(),
                    organizerFilter?.toSerializable(),
                    startingRange?.toSerializable(),
                    isEnded = isEnded
            )
        }
        is OrganizerManagerView.Activities -> {
            OrganizerManagerViewSerializable(
                    OrganizerManagerView.Activities::class.intValue,
                    archiveFilter.toSerializable(),
                    organizerFilter?.toSerializable()
            )
        }
        is OrganizerManagerView.Labels -> {
            // Lists are mapped element by element, so a null list stays null and an empty list
            // becomes an empty list.
            OrganizerManagerViewSerializable(
                    OrganizerManagerView.Labels::class.intValue,
                    archiveFilter.toSerializable(),
                    organizerFilter?.toSerializable(),
                    labelTypeFilter = labelTypeFilter?.map { it.toSerializable() }
            )
        }
        is OrganizerManagerView.People -> {
            OrganizerManagerViewSerializable(
                    OrganizerManagerView.People::class.intValue,
                    archiveFilter.toSerializable(),
                    organizerFilter?.toSerializable()
            )
        }
        is OrganizerManagerView.Places -> {
            OrganizerManagerViewSerializable(
                    OrganizerManagerView.Places::class.intValue,
                    archiveFilter.toSerializable(),
                    organizerFilter?.toSerializable()
            )
        }
        is OrganizerManagerView.Tasks -> {
            // Tasks and Goals pass no archive filter, so they use named arguments, and the Tasks
            // sort goes into the objectiveSort slot.
            OrganizerManagerViewSerializable(
                    OrganizerManagerView.Tasks::class.intValue,
                    organizerFilter = organizerFilter?.toSerializable(),
                    stageFilter = stageFilter?.map { it.toSerializable() },
                    finalizeRange = finalizeRange?.toSerializable(),
                    dueDateRange = dueDateRange?.toSerializable(),
                    startingRange = startingRange?.toSerializable(),
                    objectiveSort = sort.toSerializable(),
                    hasDueDate = hasDueDate
            )
        }
        is OrganizerManagerView.Goals -> {
            OrganizerManagerViewSerializable(
                    OrganizerManagerView.Goals::class.intValue,
                    organizerFilter = organizerFilter?.toSerializable(),
                    typeFilter = typeFilter?.map { it.toSerializable() },
                    goalStateFilter = stateFilter?.map { it.toSerializable() },
                    dueDateRange = dueDateRange?.toSerializable(),
                    startingRange = startingRange?.toSerializable()
            )
        }
        is OrganizerManagerView.Trackers -> {
            OrganizerManagerViewSerializable(
                    OrganizerManagerView.Trackers::class.intValue,
                    archiveFilter.toSerializable(),
                    organizerFilter?.toSerializable()
            )
        }
        is OrganizerManagerView.Habits -> {
            OrganizerManagerViewSerializable(
                    OrganizerManagerView.Habits::class.intValue,
                    archiveFilter.toSerializable(),
                    organizerFilter?.toSerializable(),
                    habitStateFilter = stateFilter?.map { it.toSerializable() }
            )
        }
    }
}
