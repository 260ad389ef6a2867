/*
 * Serializable planning event asking for tasks needing attention, with an optional container item.
 */
package org.welvitra.diary.core.presentation.screen.planning

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class LoadNeedAttentionTasksEvent(val container: ItemSerializable?): PlanningEvent()
