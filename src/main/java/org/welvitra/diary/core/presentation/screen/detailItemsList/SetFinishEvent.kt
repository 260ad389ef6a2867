/*
 * Carries a progress text and a finished flag as one detail-items-list event.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

data class SetFinishEvent(
        val progress: String,
        val finished: Boolean
) : DetailItemsListEvent()
