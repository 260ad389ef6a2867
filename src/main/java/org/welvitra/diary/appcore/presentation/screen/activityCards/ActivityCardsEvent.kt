/*
 * Sealed root of activity cards events, so composers can match them exhaustively.
 */
package org.welvitra.diary.appcore.presentation.screen.activityCards

import org.welvitra.diary.appcore.architecture.Event

sealed class ActivityCardsEvent: Event()
