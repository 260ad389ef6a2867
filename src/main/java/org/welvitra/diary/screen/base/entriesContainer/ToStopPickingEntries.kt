/*
 * Result with no payload signalling that entry picking mode has ended.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.base.architecture.Result

class ToStopPickingEntries: Result()
