package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class OrganizeWriteLaterEvent(
    val todo: String,
    val labels: List<ItemSerializable>
): UserEvent()
