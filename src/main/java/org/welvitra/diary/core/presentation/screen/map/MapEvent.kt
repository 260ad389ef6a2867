/*
 * Sealed base of map-screen events, so composers can match them exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.map

import org.welvitra.diary.core.component.architecture.Event

sealed class MapEvent: Event()
