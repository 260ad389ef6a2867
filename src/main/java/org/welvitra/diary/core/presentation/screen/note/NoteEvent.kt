/*
 * Sealed root for note events, so every subclass must sit in this package and module.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.core.component.architecture.Event

sealed class NoteEvent: Event()
