/*
 * Declares an intro event that carries one string id and is compared by value.
 */
package org.welvitra.diary.core.presentation.screen.intro

data class ToggleActivityEvent(val id: String) : IntroEvent()
