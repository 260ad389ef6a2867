/*
 * Render-side item state: either still due or ended, where ended means completed or dismissed.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDCompletableItemState {
    object OnDue : RDCompletableItemState()
    sealed class Ended : RDCompletableItemState() {
        object Completed : Ended()
        object Dismissed : Ended()
    }
}
