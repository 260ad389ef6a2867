/*
 * Converts notes to UINote values concurrently in a caller-supplied scope.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Note
import entity.support.ui.UINote
import entity.support.ui.toUINote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * awaitAll keeps the results in note order and throws if any conversion fails.
 */
internal suspend fun NoteUseCase.QueryUINotes.uiNotes(
    scope: CoroutineScope,
    notes: List<Note>,
): List<UINote> = notes.map { note -> scope.async { note.toUINote(repositories) } }.awaitAll()
