/*
 * Mirrors the entity's completable item state as a serializable sealed hierarchy of singleton
 * objects, which toRD maps case by case, handing ended states to toRDEnded.
 */
package presentation.communication.renderData

import entity.support.CompletableItemState
import kotlinx.serialization.Serializable

@Serializable
sealed class RDCompletableItemState {
    @Serializable
    sealed class Ended: RDCompletableItemState() {
        @Serializable object Completed: Ended()
        @Serializable object Dismissed: Ended()
    }
    @Serializable object  OnDue: RDCompletableItemState()
}

/**
 * The when has no else branch, so every entity ended state must be mapped here.
 */
fun CompletableItemState.Ended.toRDEnded(): RDCompletableItemState.Ended {
    return when (this) {
        is CompletableItemState.Ended.Completed -> RDCompletableItemState.Ended.Completed
        is CompletableItemState.Ended.Dismissed -> RDCompletableItemState.Ended.Dismissed
    }
}

/**
 * Ended states are delegated whole, so Completed and Dismissed stay distinct.
 */
fun CompletableItemState.toRD(): RDCompletableItemState {
    return when (this) {
        is CompletableItemState.OnDue -> RDCompletableItemState.OnDue
        is CompletableItemState.Ended -> toRDEnded()
    }
}
