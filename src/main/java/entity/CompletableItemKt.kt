/*
 * Converts between CompletableItemInfo and CompletableItem, copying id, title, order and reminder
 * unchanged.
 */
package entity

import entity.support.CompletableItemState

fun CompletableItemInfo.toCompletableItem(isDone: Boolean = false): CompletableItem {
    // isDone true gives Ended.Completed, otherwise OnDue; toInfo below drops the state again.
    return CompletableItem(id, title, order, if (isDone) CompletableItemState.Ended.Completed else CompletableItemState.OnDue, reminder)
}

fun CompletableItem.toInfo(): CompletableItemInfo {
    return CompletableItemInfo(id, title, order, reminder)
}
