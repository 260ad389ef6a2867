/*
 * Entries-list event without fields, so its type alone signals an ad load.
 */
package org.welvitra.diary.feature.entriesList

class LoadAdEvent : EntriesListEvent()
