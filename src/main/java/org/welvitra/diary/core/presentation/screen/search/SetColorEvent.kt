/*
 * Search-screen event pairing an item with the color it should take, serializable with kotlinx.
 */
package org.welvitra.diary.core.presentation.screen.search

import kotlinx.serialization.Serializable
import serializable.ColorSerializable
import serializable.ItemSerializable

@Serializable
data class SetColorEvent(val item: ItemSerializable, val color: ColorSerializable): SearchEvent()
