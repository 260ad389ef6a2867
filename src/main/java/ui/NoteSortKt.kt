package ui

import org.welvitra.diary.core.data.repository.SortOption

/**
 * Every direction flag is the negation of isAscending, except priority in Order, which is always
 * true and sorts before order.
 */
fun NoteSort.toEntityIndexSort() = when (this) {
    is NoteSort.Order -> SortOption(
        keys = listOf("priority", "order"),
        directions = listOf(true, isAscending.not())
    )

    is NoteSort.Name -> SortOption(
        keys = listOf("title"),
        directions = listOf(!isAscending)
    )

    is NoteSort.DateCreated -> SortOption(
        keys = listOf("createdOn"),
        directions = listOf(!isAscending)
    )

    is NoteSort.DateModified -> SortOption(
        keys = listOf("dateLastChangedNoTz"),
        directions = listOf(!isAscending)
    )
}
