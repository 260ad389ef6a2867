/*
 * Serializable user event carrying the new or changed measure units to save.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.MeasureUnitSerializable

@Serializable
data class SaveUnitsEvent(val newOrUpdatedUnits: List<MeasureUnitSerializable>): UserEvent()
