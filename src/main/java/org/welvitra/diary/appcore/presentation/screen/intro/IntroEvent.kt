/*
 * Sealed root of the intro events, so a when over them can be exhaustive.
 */
package org.welvitra.diary.appcore.presentation.screen.intro

import org.welvitra.diary.appcore.architecture.Event

sealed class IntroEvent: Event()
