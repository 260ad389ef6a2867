/*
 * An objective-planner-info event that carries only a parent item, without the focused month its
 * sibling has.
 */
package org.welvitra.diary.core.presentation.screen.objectivePlannerInfo

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class LoadEvent(val parent: ItemSerializable): ObjectivePlannerInfoEvent()
