/*
 * Intro event toggling the challenge; it carries no data, so it is a singleton.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

object ToggleChallengeEvent : IntroEvent()
