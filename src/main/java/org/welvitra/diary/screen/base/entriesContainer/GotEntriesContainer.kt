/*
 * Result carrying a loaded entries container to whatever consumes results.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.screen.base.EntriesContainer

class GotEntriesContainer(val entriesContainer: EntriesContainer) : Result()
