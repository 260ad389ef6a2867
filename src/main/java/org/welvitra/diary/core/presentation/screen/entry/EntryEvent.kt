/*
 * Defines the sealed base type for entry screen events, extending the architecture's Event.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.component.architecture.Event

sealed class EntryEvent: Event() {
}
