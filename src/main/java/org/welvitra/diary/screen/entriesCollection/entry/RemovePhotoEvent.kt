/*
 * Event carrying the id of the photo to remove from the entry.
 */
package org.welvitra.diary.screen.entriesCollection.entry

class RemovePhotoEvent(val photoId: String) : EntryEvent()
