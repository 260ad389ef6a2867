/*
 * Declares a serializable, data-free singleton event in the account settings event hierarchy.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import kotlinx.serialization.Serializable

@Serializable
object DeleteNewAccountFromBackendEvent : AccountSettingsEvent()
