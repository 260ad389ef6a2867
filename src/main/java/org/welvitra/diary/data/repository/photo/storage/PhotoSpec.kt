/*
 * Wraps a Photo as a PhotoStorageSpec for the reUpload and getOriginalPhoto calls.
 */
package org.welvitra.diary.data.repository.photo.storage

import org.welvitra.diary.models.Photo

class PhotoSpec(val photo: Photo): PhotoStorageSpec() {
}
