/*
 * Root type of the note items screen events, with no subclasses in this file.
 */
package org.welvitra.diary.core.presentation.screen.noteItems

import org.welvitra.diary.core.component.architecture.Event

/**
 * Sealed, so its subclasses must sit in this package and module.
 */
sealed class NoteItemsEvent: Event()
