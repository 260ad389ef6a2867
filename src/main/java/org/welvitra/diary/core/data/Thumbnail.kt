/*
 * Singleton that stands for the thumbnail kind of MediaFileType.
 */
package org.welvitra.diary.core.data

object Thumbnail : MediaFileType()
