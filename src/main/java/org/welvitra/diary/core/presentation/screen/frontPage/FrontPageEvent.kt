/*
 * Sealed root of front page events, so composers can match exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import org.welvitra.diary.core.component.architecture.Event

sealed class FrontPageEvent: Event() {
    
}
