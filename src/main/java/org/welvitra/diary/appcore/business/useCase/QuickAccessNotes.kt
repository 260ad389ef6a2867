/*
 * Converts notes to UI models concurrently, starting one async task per note in the caller's scope
 * through quickAccessNote.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Note
import entity.support.ui.UINote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.quickAccessNotes(noteEntities: List<Note>, self: OrganizerUseCase.GetQuickAccessSection): List<UINote> {
  // awaitAll keeps the input order; one failed conversion fails the whole list.
  return noteEntities.map { async { self.quickAccessNote(it) } }.awaitAll()
}
