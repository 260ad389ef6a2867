/*
 * Preset sort specifications that pair each field name with a descending flag at the same index,
 * so fields[i] is sorted descending exactly when asDescendings[i] is true.
 */
package org.welvitra.diary.appcore.data.support

/**
 * [fields] are fields that have to be sorted
 * [asDescendings] if true the matching field is sorted descending, else ascending
 */
class SortOption(val fields: Array<String>, val asDescendings: Array<Boolean>) {
    companion object {
        fun lastChanged(): SortOption {
            return SortOption(arrayOf("dateLastChanged"), arrayOf(true))
        }

        fun dateCreateDescending(): SortOption {
            return SortOption(arrayOf("dateCreated"), arrayOf(true))
        }

        fun dateCreateAscending(): SortOption {
            return SortOption(arrayOf("dateCreated"), arrayOf(false))
        }

        fun titleAscending(): SortOption {
            return SortOption(arrayOf("title"), arrayOf(false))
        }

        fun order(): SortOption {
            // Both flags are true, so order and dateCreated both sort descending.
            return SortOption(arrayOf("order", "dateCreated"), arrayOf(true, true))
        }

        fun archiveFavoriteOrderDateCreated(): SortOption {
            // archived is the only ascending field here; favorite, order and dateCreated all sort
            // descending.
            return SortOption(arrayOf("archived", "favorite", "order", "dateCreated"), arrayOf(false, true, true, true))
        }
    }
}
