@file:JvmName("TaskTodoKt")

package entity.support

import entity.support.CompletableItemState
import entity.CompletableItem

fun TaskTodo.toCompletableItem(): CompletableItem {
    // id and title carry over; the item starts at order 0.0, on due, without a reminder.
    return CompletableItem(
        id,
        title,
        0.0,
        CompletableItemState.OnDue,
        null,
    )
}
