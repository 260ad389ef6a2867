/*
 * Singleton result that asks the entry screen to switch into view mode.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result

object ToViewMode: Result()
