/*
 * Sealed root of the quick entry screen's events, extending the shared Event type.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.core.component.architecture.Event

sealed class QuickEntryEvent: Event()
