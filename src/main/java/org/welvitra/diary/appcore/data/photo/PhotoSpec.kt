/*
 * Wraps a single Photo entity as a photo storage specification.
 */
package org.welvitra.diary.appcore.data.photo

import org.welvitra.diary.appcore.entity.Photo

data class PhotoSpec(val photo: Photo): PhotoStorageSpec()
