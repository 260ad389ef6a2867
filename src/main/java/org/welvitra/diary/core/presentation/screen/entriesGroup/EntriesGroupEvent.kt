/*
 * Sealed root of every event the entries group screen handles.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

import org.welvitra.diary.core.component.architecture.Event

sealed class EntriesGroupEvent: Event()
