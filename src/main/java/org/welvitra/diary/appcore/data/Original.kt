/*
 * Singleton PhotoFileType variant whose identity alone tags a file as Original.
 */
package org.welvitra.diary.appcore.data

object Original : PhotoFileType()
