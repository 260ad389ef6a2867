/*
 * Open event type for the category screen that adds nothing to the base event.
 */
package org.welvitra.diary.screen.entriesContainer.category

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEvent

open class CategoryEvent: BaseEntriesContainerEvent()
