package org.welvitra.diary.screen.entriesContainer.activity

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEvent

/**
 * Adds nothing to the base event and is open so it can be subclassed.
 */
open class ActivityEvent : BaseEntriesContainerEvent()
