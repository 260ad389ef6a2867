/*
 * Singleton event with no arguments that asks for the shown note to be deleted.
 */
package org.welvitra.diary.appcore.presentation.screen.note

object DeleteEvent: NoteEvent()
