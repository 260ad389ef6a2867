/*
 * Bundles a photo id, its data stream, file name, and tracking tags for the photo and its
 * thumbnail, as a PhotoStorageSpec subtype.
 */
package org.welvitra.diary.data.repository.photo.storage

import java.io.InputStream

class StorePhotoSpec(val photoId: String,
                     val inputStream: InputStream,
                     val fileName: String,
                     val trackingTag: String,
                     val thumbnailTrackingTag: String
): PhotoStorageSpec()
