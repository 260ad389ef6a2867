/*
 * Data-free About-screen event asking for china mode to toggle.
 */
package org.welvitra.diary.core.presentation.screen.about

data object ToggleChinaModeEvent : AboutEvent()
