/*
 * Person-screen event that carries a single Photo and compares by it.
 */
package org.welvitra.diary.screen.entriesContainer.person

import org.welvitra.diary.models.Photo

data class RemovePhotoRequestEvent(val photo: Photo): PersonEvent()
