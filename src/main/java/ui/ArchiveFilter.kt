package ui

/**
 * Archive filter options for list views
 */
sealed class ArchiveFilter {
    /** Show only non-archived items */
    data object NonArchivedOnly : ArchiveFilter()

    /** Show only archived items */
    data object ArchivedOnly : ArchiveFilter()

    /** Show all items (archived and non-archived) */
    data object All : ArchiveFilter()
}
