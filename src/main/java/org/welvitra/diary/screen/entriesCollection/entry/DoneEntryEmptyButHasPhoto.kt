/*
 * Result with no data, for an entry that is empty apart from photos.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Result

class DoneEntryEmptyButHasPhoto: Result()
