/*
 * Another payload-free settings event, so every dispatch reuses one instance.
 */
package org.welvitra.diary.core.presentation.screen.settings

object ToggleTimelineTabAsDefaultEvent : SettingsEvent()
