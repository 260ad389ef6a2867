/*
 * A serializable user event that pairs an item string with a list of property values.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.PropertyValueSerializable

@Serializable
data class UpdateCollectionItemPropertiesEvent(val item: String, val properties: List<PropertyValueSerializable>): UserEvent()
