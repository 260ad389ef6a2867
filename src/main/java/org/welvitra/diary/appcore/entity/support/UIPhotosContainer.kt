/*
 * Pairs a PhotosContainer with a map from each Photo to a File, and the covariant T keeps the
 * container's concrete type.
 */
package org.welvitra.diary.appcore.entity.support

import java.io.File

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.core.entity.PhotosContainer

data class UIPhotosContainer<out T: PhotosContainer>(val container: T,
                                                     val photos: Map<Photo, File>
)
