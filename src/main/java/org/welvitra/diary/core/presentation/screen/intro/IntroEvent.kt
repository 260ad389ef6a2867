/*
 * Sealed base type for the intro screen's events, built on the shared Event class.
 */
package org.welvitra.diary.core.presentation.screen.intro

import org.welvitra.diary.core.component.architecture.Event

sealed class IntroEvent : Event()
