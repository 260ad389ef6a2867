/*
 * A field-free serializable AddPlannerItemEvent object, so serialization writes no properties for
 * it.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable

@Serializable
data object LoadMoreHistoryEvent: AddPlannerItemEvent()
