/*
 * Function object that sets isFavorite to true, which favorite() passes together with the
 * "favorite"/true field update.
 */
package org.welvitra.diary.data.repository.entriesContainer.base

import org.welvitra.diary.screen.base.EntriesContainer

internal object FavoriteFunction: (EntriesContainer) -> Unit {
    override fun invoke(it: EntriesContainer) {
        markFavorite(it)
    }

    fun markFavorite(it: EntriesContainer) {
        it.isFavorite = true
    }
}
