/*
 * Builds a UI item for each stored note filter, resolving each filter concurrently against the use
 * case's repositories.
 */
package business.useCase

import entity.Organizer
import entity.support.UIItem
import entity.support.aiding.AidingInfo
import entity.support.toUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.getNoteFilterItems(noteFilters: AidingInfo.NoteFilters, getNoteFilters: AidingUseCase.GetNoteFilters): List<UIItem<out Organizer>> = noteFilters.filters.map {
    // awaitAll returns results in the input order and throws if any conversion fails.
    async { it.filter.toUI(getNoteFilters.repositories) }
}.awaitAll()
