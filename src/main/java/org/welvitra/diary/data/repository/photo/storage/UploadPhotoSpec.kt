/*
 * Pairs an input stream with a file name and tracking tag.
 */
package org.welvitra.diary.data.repository.photo.storage

import java.io.InputStream

class UploadPhotoSpec(val inputStream: InputStream,
                      val fileName: String,
                      val trackingTag: String
)
