/*
 * Maps each domain item state onto its render-side singleton.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.CompletableItemState

/**
 * Returns the narrower Ended type for callers that already hold an ended state.
 */
fun CompletableItemState.Ended.toRDEnded(): RDCompletableItemState.Ended = when(this) {
    is CompletableItemState.Ended.Completed -> RDCompletableItemState.Ended.Completed
    is CompletableItemState.Ended.Dismissed -> RDCompletableItemState.Ended.Dismissed
}


/**
 * Ended cases delegate to toRDEnded, so both ended subtypes are mapped in one place.
 */
fun CompletableItemState.toRD(): RDCompletableItemState = when(this) {
    is CompletableItemState.OnDue -> RDCompletableItemState.OnDue
    is CompletableItemState.Ended -> this.toRDEnded()
}
