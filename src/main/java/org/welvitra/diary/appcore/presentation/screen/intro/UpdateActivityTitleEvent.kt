/*
 * Intro event carrying a new title for the activity with this id.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

data class UpdateActivityTitleEvent(val id: String, val title: String) : IntroEvent()
