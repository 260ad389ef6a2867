/*
 * Describes a multi-key sort as two parallel lists, field names in priority order and a descending
 * flag at the same index. Companion factories build the common orderings, and the instance methods
 * read a flag back by its position.
 */
package org.welvitra.diary.core.data.repository

/**
 * Both lists must be the same length: getPairs and isDescending index asDescendings by field
 * position, so a shorter flag list throws IndexOutOfBoundsException.
 */
data class SortOption(val fields: List<String>, val asDescendings: List<Boolean>) {
    companion object {
        fun lastChanged(descending: Boolean = true): SortOption {
            return SortOption(listOf("dateLastChanged"), listOf(descending))
        }

        fun archivedAt(descending: Boolean = true): SortOption {
            return SortOption(listOf("archivedAt"), listOf(descending))
        }

        fun dateCreate(descending: Boolean): SortOption {
            return SortOption(listOf("dateCreatedNoTz"), listOf(descending))
        }
        fun dateCreateDescending(): SortOption {
            return SortOption(listOf("dateCreatedNoTz"), listOf(true))
        }
        fun dateCreateDescendingNotArchivedFirst(): SortOption {
            // archived is the primary key (ascending), and dateCreatedNoTz (descending) only
            // breaks ties.
            return SortOption(listOf("archived", "dateCreatedNoTz"), listOf(false, true))
        }
        fun dateCreateAscending(): SortOption {
            return SortOption(listOf("dateCreatedNoTz"), listOf(false))
        }
        fun titleAscending(): SortOption {
            return SortOption(listOf("title"), listOf(false))
        }
        fun order(): SortOption {
            return SortOption(listOf("order", "dateCreatedNoTz"), listOf(true, true))
        }
        fun orderReversed(): SortOption {
            // Only the order key flips relative to order(); dateCreatedNoTz stays descending in
            // both.
            return SortOption(listOf("order", "dateCreatedNoTz"), listOf(false, true))
        }
        fun archiveFavoriteOrderDateCreated(): SortOption {
            return SortOption(listOf("archived", "favorite", "order", "dateCreatedNoTz"), listOf(false, true, true, true))
        }
        fun archiveOrderDateCreated(): SortOption {
            return SortOption(listOf("archived", "order", "dateCreatedNoTz"), listOf(false, true, true))
        }
        fun favoriteDateCreated(): SortOption {
            return SortOption(listOf("favorite", "dateCreatedNoTz"), listOf(true, true))
        }
        fun archiveTitle(): SortOption {
            return SortOption(listOf("archived", "title"), listOf(false, false))
        }
        fun singleField(field: String, descending: Boolean): SortOption {
            return SortOption(listOf(field), listOf(descending))
        }
        fun descending(field: String): SortOption {
            return SortOption(listOf(field), listOf(true))
        }
        fun ascending(field: String): SortOption {
            return SortOption(listOf(field), listOf(false))
        }
    }

    fun getPairs(): List<Pair<String, Boolean>> {
        return fields.mapIndexed { index, value ->
            Pair(value, asDescendings[index])
        }
    }
    /**
     * Returns the flag of the first matching field, so a duplicated field reports its first
     * position; returns null when the field is absent.
     */
    fun isDescending(field: String): Boolean? {
        return fields.withIndex()
            .firstOrNull { it.value == field }
            ?.let { asDescendings[it.index] }
    }
    fun isDescendingNotNull(field: String): Boolean {
        // A field that is not in the sort counts as descending.
        return isDescending(field) ?: true
    }
    /**
     * Ascending unless dateCreatedNoTz is explicitly sorted descending.
     */
    fun getDateCreatedAscending(): Boolean {
        // Example: dateCreateAscending() gives isDescending false, so the result is true, and
        // lastChanged() lacks the field, so the result is also true.
        return !(isDescending("dateCreatedNoTz") ?: isDescending("dateCreatedNoTz") ?: false)
    }
}
