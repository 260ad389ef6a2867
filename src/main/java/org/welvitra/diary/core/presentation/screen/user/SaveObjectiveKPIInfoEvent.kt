/*
 * Serializable user event that pairs KPI info with an objective item.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable
import serializable.KPIInfoSerializable

/**
 * Neither field has a default, so decoding fails if either is missing.
 */
@Serializable
data class SaveObjectiveKPIInfoEvent(
        val kpiInfo: KPIInfoSerializable,
        val objective: ItemSerializable
): UserEvent()
