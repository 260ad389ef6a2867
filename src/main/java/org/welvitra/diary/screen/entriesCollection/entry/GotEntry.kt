/*
 * Result carrying the loaded Entry; the composer passes it to gotEntry.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.models.Entry

class GotEntry(val entry: Entry) : Result()
