package org.welvitra.diary.data.sync

/**
 * Singleton exempted from the blank-title corruption check in hasInvalidBlankTitle.
 */
object TodoSectionDataModel : DataModel()
