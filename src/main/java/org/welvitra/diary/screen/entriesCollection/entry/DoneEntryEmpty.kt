/*
 * Result with no data, reported when an entry turns out empty.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result

class DoneEntryEmpty: Result()
