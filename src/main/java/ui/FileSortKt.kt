package ui

import org.welvitra.diary.core.data.repository.SortOption

/**
 * Each kind maps to one index field, sorted descending exactly when isAscending is false.
 */
fun FileSort.toEntityIndexSort(): SortOption = when (this) {
    is FileSort.Order -> SortOption(fields = listOf("order"), asDescendings = listOf(!isAscending))
    is FileSort.Name -> SortOption(fields = listOf("title"), asDescendings = listOf(!isAscending))
    is FileSort.Date -> SortOption(fields = listOf("createdOn"), asDescendings = listOf(!isAscending))
    is FileSort.Size -> SortOption(fields = listOf("size"), asDescendings = listOf(!isAscending))
    is FileSort.Kind -> SortOption(fields = listOf("subType2"), asDescendings = listOf(!isAscending))
}
