/*
 * Serializable user event that carries one place, held as a plain string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class OpenPlaceOnMapEvent(val place: String) : UserEvent()
