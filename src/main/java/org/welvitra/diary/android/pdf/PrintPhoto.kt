/*
 * Locates a photo file and its target pixel size.
 */
package org.welvitra.diary.android.pdf

import java.io.File

data class PrintPhoto(val file: File, val contentWidth: Int, val contentHeight: Int)
