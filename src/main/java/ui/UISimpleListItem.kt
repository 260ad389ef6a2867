/*
 * Holds a list row's title, optional completion state and optional underlying id.
 */
package ui

import entity.support.CompletableItemState

data class UISimpleListItem(
    val title: String,
    val completableItemState: CompletableItemState?,
    val underlyingId: String?
) {
}
