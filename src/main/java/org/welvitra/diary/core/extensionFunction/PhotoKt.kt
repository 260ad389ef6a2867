package org.welvitra.diary.core.extensionFunction

import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.extensionFunction.toThumbnailTitleFromOriginalTitle

/** The file name of the photo's thumbnail, e.g. "img.png" gives "thumbnailimg.jpg". */
fun Photo.thumbnailTitle(): String = title.toThumbnailTitleFromOriginalTitle()
