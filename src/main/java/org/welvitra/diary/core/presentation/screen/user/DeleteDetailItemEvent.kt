/*
 * A UserEvent that carries one serializable item to delete.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

/**
 * Compiles only if ItemSerializable is serializable too.
 */
@Serializable
data class DeleteDetailItemEvent(val detailItem: ItemSerializable): UserEvent()
