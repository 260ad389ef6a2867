/*
 * Serializable UserEvent pairing one model and a list of ids with a single archived flag shared by
 * the whole list.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.EntityModelSerializable

@Serializable
data class SetArchiveStateForEntitiesEvent(
    val model: EntityModelSerializable,
    val ids: List<String>,
    val archived: Boolean
): UserEvent()
