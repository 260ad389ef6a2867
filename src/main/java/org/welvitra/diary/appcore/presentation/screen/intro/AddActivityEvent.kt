/*
 * Singleton intro event requesting a new activity, carrying no data.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

object AddActivityEvent : IntroEvent()
