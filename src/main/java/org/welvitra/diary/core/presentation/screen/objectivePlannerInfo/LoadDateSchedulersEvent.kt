/*
 * An objective-planner-info event that carries a parent item and a focused month, both as
 * serializable wrapper types.
 */
package org.welvitra.diary.core.presentation.screen.objectivePlannerInfo

import kotlinx.serialization.Serializable
import serializable.DateTimeMonthSerializable
import serializable.ItemSerializable

@Serializable
data class LoadDateSchedulersEvent(val parent: ItemSerializable, val focusedMonth: DateTimeMonthSerializable): ObjectivePlannerInfoEvent()
