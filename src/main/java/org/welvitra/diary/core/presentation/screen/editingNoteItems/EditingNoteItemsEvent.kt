/*
 * Sealed root of editing note items events, for exhaustive matches.
 */
package org.welvitra.diary.core.presentation.screen.editingNoteItems

import org.welvitra.diary.core.component.architecture.Event

sealed class EditingNoteItemsEvent: Event()
