/*
 * Pairs a File with its MediaFileType; equality compares both values.
 */
package org.welvitra.diary.core.data

import java.io.File

data class PhotoFile(val file: File, val fileType: MediaFileType)
