/*
 * Sealed root of select-note events, so a when over it can be exhaustive.
 */
package org.welvitra.diary.appcore.presentation.screen.selectNote

import org.welvitra.diary.appcore.architecture.Event

sealed class SelectNoteEvent: Event()
