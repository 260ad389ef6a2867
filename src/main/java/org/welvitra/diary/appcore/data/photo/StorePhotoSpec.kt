/*
 * Input for storing a photo: its id, byte stream, file name, and tracking tags for the image and
 * its thumbnail.
 */
package org.welvitra.diary.appcore.data.photo

import java.io.InputStream

class StorePhotoSpec(
    val photoId: String,
    val inputStream: InputStream,
    val fileName: String,
    val trackingTag: String,
    val thumbnailTrackingTag: String
) : PhotoStorageSpec()
