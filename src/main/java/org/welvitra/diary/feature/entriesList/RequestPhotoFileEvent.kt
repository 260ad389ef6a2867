/*
 * Entries-list event that pairs an Entry with an Int position.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.models.Entry

class RequestPhotoFileEvent(val entry: Entry, val position: Int) : EntriesListEvent()
