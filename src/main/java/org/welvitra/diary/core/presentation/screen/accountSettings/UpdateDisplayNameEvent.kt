/*
 * Serializable account-settings event that carries the new display name as a plain string.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import kotlinx.serialization.Serializable

@Serializable
data class UpdateDisplayNameEvent(val name: String): AccountSettingsEvent()
