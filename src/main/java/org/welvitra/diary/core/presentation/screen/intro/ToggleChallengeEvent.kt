/*
 * Declares a single shared intro event object that carries no data.
 */
package org.welvitra.diary.core.presentation.screen.intro

object ToggleChallengeEvent: IntroEvent()
