/*
 * Groups a section's converted UI fields, any of which may be Invalid.
 */
package entity.support

import entity.HasId

data class UITrackingSectionInfo(
    override val id: String,
    val title: String?,
    val fields: List<UITrackingFieldInfo<*>>,
    val archived: Boolean,
): HasId
