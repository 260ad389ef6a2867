/*
 * Open base event type that entries-group screen events subclass.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesGroup

import org.welvitra.diary.appcore.architecture.Event

open class EntriesGroupEvent : Event()
