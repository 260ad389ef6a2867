/*
 * Serializable account-settings event with no payload, shared as a single object.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import kotlinx.serialization.Serializable

@Serializable
object StartAccountDeletionEmailEvent: AccountSettingsEvent()
