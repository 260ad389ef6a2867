/*
 * A serializable user event that marks or unmarks an item as a favorite, using its boolean flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SetOrganizerFavoriteEvent(val item: ItemSerializable,
                                     val favorite: Boolean): UserEvent()
