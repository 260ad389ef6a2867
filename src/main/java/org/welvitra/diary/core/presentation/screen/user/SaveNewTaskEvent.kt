/*
 * Serializable user event that bundles the new item's info with optional extras.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.MindmapSubtreeSourceSerializable
import serializable.NewItemInfoSerializable

/**
 * When decoding, omitted fields take their defaults: a null mindmap source and a false open flag.
 */
@Serializable
data class SaveNewTaskEvent(
    val newItemInfo: NewItemInfoSerializable,
    val mindmapSource: MindmapSubtreeSourceSerializable? = null,
    val openOnCreate: Boolean = false
): UserEvent()
