/*
 * Serializable user event pairing a habit with a collection item, both given as strings.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

/**
 * Parent and orderAfter default to null, so serialized input may omit them.
 */
@Serializable
data class AddCollectionItemAsHabitSubtaskEvent(
    val habit: String,
    val collectionItem: String,
    val parent: ItemSerializable? = null,
    val orderAfter: Double? = null)
    : UserEvent()
