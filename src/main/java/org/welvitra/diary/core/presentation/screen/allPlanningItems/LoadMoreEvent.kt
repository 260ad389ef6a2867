/*
 * Serializable event that carries no data and asks to load more items.
 */
package org.welvitra.diary.core.presentation.screen.allPlanningItems

import kotlinx.serialization.Serializable

@Serializable
object LoadMoreEvent: AllPlanningItemsEvent()
