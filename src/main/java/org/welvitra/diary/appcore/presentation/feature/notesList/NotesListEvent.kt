/*
 * Sealed base of the notes-list events, so each subclass must be declared in this package and
 * module.
 */
package org.welvitra.diary.appcore.presentation.feature.notesList

import org.welvitra.diary.appcore.architecture.Event

sealed class NotesListEvent : Event()
