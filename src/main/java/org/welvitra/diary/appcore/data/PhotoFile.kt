/*
 * Pairs a file on disk with its PhotoFileType, such as Original or Thumbnail.
 */
package org.welvitra.diary.appcore.data

import java.io.File

data class PhotoFile(val file: File, val fileType: PhotoFileType)
