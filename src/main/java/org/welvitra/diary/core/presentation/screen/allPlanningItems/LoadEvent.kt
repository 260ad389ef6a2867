/*
 * Serializable event that asks to load planning items for an optional container, up to a limit.
 */
package org.welvitra.diary.core.presentation.screen.allPlanningItems

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class LoadEvent (val container: ItemSerializable?, val limit: Long): AllPlanningItemsEvent()
