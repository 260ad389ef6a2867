/*
 * Singleton quick-entry event with no payload, so it has one shared instance.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

object StopSelectingEvent: QuickEntryEvent()
