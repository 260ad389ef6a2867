/*
 * Declares a single shared intro event object with no payload, so all uses compare equal.
 */
package org.welvitra.diary.core.presentation.screen.intro

object AddActivityEvent : IntroEvent()
