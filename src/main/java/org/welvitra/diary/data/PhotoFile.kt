/*
 * Pairs a photo's file on disk with its PhotoFileType.
 */
package org.welvitra.diary.data

import java.io.File

data class PhotoFile(val file: File, val fileType: PhotoFileType)
