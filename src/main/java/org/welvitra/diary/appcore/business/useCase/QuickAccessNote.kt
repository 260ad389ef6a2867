/*
 * Builds the UI model of one quick-access note from the use case's repositories, with the flag
 * fixed to false.
 */
package org.welvitra.diary.appcore.business.useCase

import entity.Note
import entity.support.ui.UINote
import entity.support.ui.toUINote

suspend fun OrganizerUseCase.GetQuickAccessSection.quickAccessNote(note: Note): UINote {
 return note.toUINote(repositories, false)
}
