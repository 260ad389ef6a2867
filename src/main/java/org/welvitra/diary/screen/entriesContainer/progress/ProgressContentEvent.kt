/*
 * Open event type for this screen, inheriting everything from BaseEntriesContainerEvent.
 */
package org.welvitra.diary.screen.entriesContainer.progress

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEvent

open class ProgressContentEvent : BaseEntriesContainerEvent()
