/*
 * Data-free About-screen event asking for china mode to reset to auto.
 */
package org.welvitra.diary.core.presentation.screen.about

data object ResetChinaModeToAutoEvent : AboutEvent()
