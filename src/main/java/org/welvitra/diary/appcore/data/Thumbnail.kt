/*
 * Singleton PhotoFileType variant whose identity alone tags a file as Thumbnail.
 */
package org.welvitra.diary.appcore.data

object Thumbnail : PhotoFileType()
