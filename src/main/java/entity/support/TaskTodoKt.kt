@file:JvmName("TaskTodoKt")

package entity.support

import entity.CompletableItem

fun TaskTodo.toCompletableItem(): CompletableItem {
    // id and title carry over; the other fields start at 0.0, false and null.
    return CompletableItem(
        id,
        title,
        0.0,
        false,
        null,
    )
}
