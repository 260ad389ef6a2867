/*
 * Singleton result signalling that the screen should switch into editing mode.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.base.architecture.Result

object ToStartEditing: Result()
