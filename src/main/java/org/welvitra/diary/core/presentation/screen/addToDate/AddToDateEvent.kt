/*
 * Sealed base for this screen's events, so the event composer can match them exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.addToDate

import org.welvitra.diary.core.component.architecture.Event

sealed class AddToDateEvent: Event()
