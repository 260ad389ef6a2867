/*
 * Serializable UserEvent that sets one ItemSerializable's archived state to the given Boolean,
 * plus a noMessage flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SetArchiveEntityEvent(val archivable: ItemSerializable, val archived: Boolean, val noMessage: Boolean):
    UserEvent()
