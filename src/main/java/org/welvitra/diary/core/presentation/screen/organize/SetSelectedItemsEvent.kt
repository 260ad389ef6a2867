/*
 * Serializable organize-screen event carrying a list of ItemSerializable values.
 */
package org.welvitra.diary.core.presentation.screen.organize

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SetSelectedItemsEvent(val items: List<ItemSerializable>) : OrganizeEvent()
