/*
 * Serializable event that pairs a photo string with a person identified only by a plain string.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import kotlinx.serialization.Serializable

@Serializable
data class SetAvatarEvent(
    val person: String,
    val photo: String
): DetailItemsListEvent()
