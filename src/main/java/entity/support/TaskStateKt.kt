/*
 * Maps each TaskState case to its integer code; the when covers the whole sealed hierarchy.
 */
package entity.support

val TaskState.intValue: Int
    get() = when (this) {
        TaskState.OnDue -> TaskState.ON_DUE
        is TaskState.Finalized.Done -> TaskState.FINALIZED_DONE
        is TaskState.Finalized.Dismissed -> TaskState.FINALIZED_DISMISSED
    }
