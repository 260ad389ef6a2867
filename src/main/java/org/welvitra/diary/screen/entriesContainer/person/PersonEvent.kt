/*
 * Base type for the events that only the person screen handles.
 */
package org.welvitra.diary.screen.entriesContainer.person

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEvent

open class PersonEvent: BaseEntriesContainerEvent()
