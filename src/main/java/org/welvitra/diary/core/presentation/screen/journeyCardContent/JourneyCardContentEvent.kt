/*
 * Sealed root of the journey card content events, so matches on it are exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.journeyCardContent

import org.welvitra.diary.core.component.architecture.Event

sealed class JourneyCardContentEvent: Event()
