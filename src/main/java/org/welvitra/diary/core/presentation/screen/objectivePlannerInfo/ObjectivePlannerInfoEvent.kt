/*
 * Sealed root of this screen's events, so the composer's when can match them exhaustively.
 */
package org.welvitra.diary.core.presentation.screen.objectivePlannerInfo

import org.welvitra.diary.core.component.architecture.Event

sealed class ObjectivePlannerInfoEvent: Event()
