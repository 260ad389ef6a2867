/*
 * Serializable account-settings event that carries a jiFileId string for the avatar update.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import kotlinx.serialization.Serializable

@Serializable
data class UpdateAvatarEvent(val jiFileId: String): AccountSettingsEvent()
