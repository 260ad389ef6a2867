/*
 * Sealed root of this screen's events, so composers can match them exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.viewPlaces

import org.welvitra.diary.core.component.architecture.Event

sealed class ViewPlacesEvent: Event()
