/*
 * Holds a task to-do's id, title, formatted note and media items.
 */
package entity.support

import entity.Media

data class TaskTodo(
    val id: String,
    val title: String,
    val note: FormattedText,
    val medias: List<Item<Media>>
)
