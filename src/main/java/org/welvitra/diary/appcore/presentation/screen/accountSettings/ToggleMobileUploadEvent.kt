/*
 * Payload-free account settings event that flips the mobile-data upload setting.
 */
package org.welvitra.diary.appcore.presentation.screen.accountSettings

object ToggleMobileUploadEvent: AccountSettingsEvent()
