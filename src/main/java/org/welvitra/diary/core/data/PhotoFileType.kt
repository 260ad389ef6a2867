package org.welvitra.diary.core.data

/**
 * The older name of MediaFileType: its kinds Original and Thumbnail are the ones PhotoFile is built
 * with.
 */
typealias PhotoFileType = MediaFileType
