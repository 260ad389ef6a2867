/*
 * Singleton result with no payload signalling that photo selection should stop.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.core.component.architecture.Result

object ToStopSelecting: Result()
