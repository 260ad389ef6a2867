@file:JvmName("ArchiveFilterKt")

package ui

/**
 * Convert ArchiveFilter to QueryCondition
 *
 * @return QueryCondition for repository queries, or null if All is selected
 */
fun ArchiveFilter.toQueryCondition(): data.repository.QueryCondition? {
    // NonArchivedOnly tests notEqual true rather than equal false; All adds no archive condition,
    // so it returns null.
    return when (this) {
        is ArchiveFilter.NonArchivedOnly -> data.repository.QueryCondition.notEqual("archived", true)
        is ArchiveFilter.ArchivedOnly -> data.repository.QueryCondition.equal("archived", true)
        is ArchiveFilter.All -> null
    }
}
