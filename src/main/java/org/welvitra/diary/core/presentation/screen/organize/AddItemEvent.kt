/*
 * Organize event holding one serializable item and a refreshOrder flag.
 */
package org.welvitra.diary.core.presentation.screen.organize

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class AddItemEvent(val organizer: ItemSerializable, val refreshOrder: Boolean): OrganizeEvent()
