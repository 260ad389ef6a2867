package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Render-data list item; completable state and underlying id may both be null.
 */
data class RDUISimpleListItem(
    val title: String,
    val completableItemState: RDCompletableItemState?,
    val underlyingId: String?,
    // underlyingId = the id of item is refered to
)
