/*
 * Function object that sets isFavorite to false, which unFavorite() passes together with the
 * "favorite"/false field update.
 */
package org.welvitra.diary.data.repository.entriesContainer.base

import org.welvitra.diary.screen.base.EntriesContainer

internal object UnFavoriteFunction: (EntriesContainer) -> Unit {
    override fun invoke(it: EntriesContainer) {
        markUnfavorite(it)
    }

    fun markUnfavorite(it: EntriesContainer) {
        it.isFavorite = false
    }
}
