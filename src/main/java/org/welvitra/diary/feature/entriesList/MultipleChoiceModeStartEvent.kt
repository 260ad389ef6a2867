/*
 * Event that starts multiple choice mode and carries the entry it began from.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.models.Entry

class MultipleChoiceModeStartEvent(val startEntry: Entry) : EntriesListEvent()
