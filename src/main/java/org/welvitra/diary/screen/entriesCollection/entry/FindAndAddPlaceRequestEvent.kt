/*
 * Data-less EntryEvent requesting that a place be found and added.
 */
package org.welvitra.diary.screen.entriesCollection.entry

class FindAndAddPlaceRequestEvent : EntryEvent()
