/*
 * Original is the single-instance case of PhotoFileType.
 */
package org.welvitra.diary.data

object Original: PhotoFileType()
