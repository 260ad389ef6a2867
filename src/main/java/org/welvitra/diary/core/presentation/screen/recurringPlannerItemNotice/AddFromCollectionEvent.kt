/*
 * Serializable event carrying a collection id together with a list of picked item ids.
 */
package org.welvitra.diary.core.presentation.screen.recurringPlannerItemNotice

import kotlinx.serialization.Serializable

@Serializable
data class AddFromCollectionEvent(val collectionId: String, val pickedItemIds: List<String>) : RecurringPlannerItemNoticeEvent()
