/*
 * Singleton event with no payload asking quick entry to stop selecting.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

object StopSelectingEvent: QuickEntryEvent()
