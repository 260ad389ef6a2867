package ui

import org.welvitra.diary.core.data.repository.SortOption

/**
 * Each kind maps to one index field. The direction is negated, so isAscending true yields a
 * descending SortOption.
 */
fun FileSort.toEntityIndexSort(): SortOption = when (this) {
    is FileSort.Order -> SortOption(fields = listOf("order"), isAscending = listOf(!isAscending))
    is FileSort.Name -> SortOption(fields = listOf("title"), isAscending = listOf(!isAscending))
    is FileSort.Date -> SortOption(fields = listOf("createdOn"), isAscending = listOf(!isAscending))
    is FileSort.Size -> SortOption(fields = listOf("size"), isAscending = listOf(!isAscending))
    is FileSort.Kind -> SortOption(fields = listOf("subType2"), isAscending = listOf(!isAscending))
}
