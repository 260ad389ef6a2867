package presentation.communication.renderData

import entity.CompletableItem

/**
 * State is mapped through CompletableItemState.toRD; a null reminder stays null.
 */
fun CompletableItem.toRD() = RDCompletableItem(id, title, state.toRD(), reminder?.toRD())
