/*
 * Singleton result with no payload signalling that the selection resets.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.core.component.architecture.Result

object ToResetSelected: Result()
