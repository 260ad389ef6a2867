/*
 * IntroEvent subclass carrying an id and title, compared by value as a data class.
 */
package org.welvitra.diary.core.presentation.screen.intro

data class UpdateActivityTitleEvent(val id: String, val title: String): IntroEvent()
