package ui

import org.welvitra.diary.core.data.repository.SortOption

/**
 * Every asDescendings flag is the negation of isAscending, except priority in Order, which is
 * always descending and sorts before order.
 */
fun NoteSort.toEntityIndexSort() = when (this) {
    is NoteSort.Order -> SortOption(
        fields = listOf("priority", "order"),
        asDescendings = listOf(true, isAscending.not())
    )

    is NoteSort.Name -> SortOption(
        fields = listOf("title"),
        asDescendings = listOf(!isAscending)
    )

    is NoteSort.DateCreated -> SortOption(
        fields = listOf("createdOn"),
        asDescendings = listOf(!isAscending)
    )

    is NoteSort.DateModified -> SortOption(
        fields = listOf("dateLastChangedNoTz"),
        asDescendings = listOf(!isAscending)
    )
}
