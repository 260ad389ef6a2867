/*
 * A serializable user event carrying the one media item to delete.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class DeleteMediaEvent(val media: ItemSerializable): UserEvent()
