/*
 * Extension helpers for querying and cycling completion states.
 */
package entity.support

val CompletableItemState.isEnded: Boolean get() = this is CompletableItemState.Ended

/**
 * Completed goes back to OnDue, while OnDue and Dismissed both go to Completed, so toggling
 * Dismissed twice ends at OnDue.
 */
fun CompletableItemState.toggle(): CompletableItemState {
    return when (this) {
        is CompletableItemState.Ended.Completed -> CompletableItemState.OnDue
        is CompletableItemState.Ended.Dismissed -> CompletableItemState.Ended.Completed
        is CompletableItemState.OnDue -> CompletableItemState.Ended.Completed
    }

}

fun CompletableItemState.isDismissed(): Boolean {
    return this is CompletableItemState.Ended.Dismissed
}
