/*
 * Singleton result signalling that the screen should leave editing mode.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.base.architecture.Result

object ToStopEditing: Result()
