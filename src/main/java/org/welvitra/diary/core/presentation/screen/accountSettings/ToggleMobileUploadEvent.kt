/*
 * Account-settings event with no payload, a singleton object not marked serializable.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

object ToggleMobileUploadEvent: AccountSettingsEvent()
