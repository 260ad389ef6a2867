/*
 * Intro event requesting a new progress entry of the given type.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

data class AddProgressEvent (val type: IntroViewState.ProgressType): IntroEvent()
