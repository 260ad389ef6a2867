/*
 * Intro event toggling the progress item identified by type and id.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

data class ToggleProgressEvent(val type: IntroViewState.ProgressType, val id: String) : IntroEvent()
