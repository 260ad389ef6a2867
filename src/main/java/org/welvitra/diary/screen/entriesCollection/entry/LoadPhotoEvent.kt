/*
 * Event carrying the Photo whose file should be loaded for display.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.models.Photo

class LoadPhotoEvent(val photo: Photo) : EntryEvent()
