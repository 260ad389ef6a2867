/*
 * Sealed root of the select-note screen's events, such as SearchEvent.
 */
package org.welvitra.diary.core.presentation.screen.selectNote

import org.welvitra.diary.core.component.architecture.Event

sealed class SelectNoteEvent: Event() {
}
