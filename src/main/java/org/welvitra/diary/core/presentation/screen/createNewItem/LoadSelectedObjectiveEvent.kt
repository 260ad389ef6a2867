/*
 * Serializable event carrying the objective item chosen on the create-new-item screen.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class LoadSelectedObjectiveEvent(val objective: ItemSerializable): CreateNewItemEvent()
