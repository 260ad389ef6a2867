/*
 * A singleton PhotoFileType object that adds no members of its own.
 */
package org.welvitra.diary.data

object Thumbnail: PhotoFileType()
