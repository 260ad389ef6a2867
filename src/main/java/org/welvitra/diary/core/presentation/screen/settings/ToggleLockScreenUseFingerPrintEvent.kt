/*
 * A settings event that carries no data, so a single shared object serves every use.
 */
package org.welvitra.diary.core.presentation.screen.settings

object ToggleLockScreenUseFingerPrintEvent : SettingsEvent()
