/*
 * Root event type; the event composer splits incoming events by subclass.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import org.welvitra.diary.base.architecture.Event

open class EditProgressEvent : Event()
