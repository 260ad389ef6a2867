/*
 * Stateless entries group event; as an object, all senders share one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesGroup

object StopSearchEvent : EntriesGroupEvent()
