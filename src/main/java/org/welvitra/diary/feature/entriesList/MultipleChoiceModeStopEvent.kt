/*
 * Entries-list event without fields that ends multiple choice mode.
 */
package org.welvitra.diary.feature.entriesList

class MultipleChoiceModeStopEvent : EntriesListEvent()
