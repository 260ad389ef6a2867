/*
 * Serializable UserEvent pairing a place string with its new title and new address.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class EditPlaceEvent(val place: String, val newTitle: String, val newAddress: String): UserEvent()
