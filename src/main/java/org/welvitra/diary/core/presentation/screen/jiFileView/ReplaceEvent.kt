/*
 * Serializable file-view event that carries an optional ItemSerializable entity.
 */
package org.welvitra.diary.core.presentation.screen.jiFileView

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class ReplaceEvent(val entity: ItemSerializable?) : JiFileViewEvent()
