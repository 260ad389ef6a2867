/*
 * Intro event asking to toggle the activity with this id.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

data class ToggleActivityEvent(val id: String): IntroEvent()
