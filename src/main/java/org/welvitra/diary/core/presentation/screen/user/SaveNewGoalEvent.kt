/*
 * A serializable user event holding new item info, an optional mindmap source and an
 * open-on-create flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.MindmapSubtreeSourceSerializable
import serializable.NewItemInfoSerializable

/**
 * Because of their defaults, mindmapSource and openOnCreate may be missing from the input when
 * this event is decoded.
 */
@Serializable
data class SaveNewGoalEvent(
    val newItemInfo: NewItemInfoSerializable,
    val mindmapSource: MindmapSubtreeSourceSerializable? = null,
    val openOnCreate: Boolean = false
) : UserEvent()
