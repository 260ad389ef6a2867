/*
 * Quick-entry event with no payload, so it is a singleton.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

object LoadRecentPhotosEvent : QuickEntryEvent()
