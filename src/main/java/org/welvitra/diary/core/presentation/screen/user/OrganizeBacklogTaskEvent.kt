/*
 * Serializable UserEvent pairing one date scheduler string with a list of ItemSerializable
 * organizers.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class OrganizeBacklogTaskEvent(
    val dateScheduler: String,
    val organizers: List<ItemSerializable>
): UserEvent()
