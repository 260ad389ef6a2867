/*
 * Open root event type that entries-container coordinators are parameterized with.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.base.architecture.Event

open class BaseEntriesContainerEvent : Event()
