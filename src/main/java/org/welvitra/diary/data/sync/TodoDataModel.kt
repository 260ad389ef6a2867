package org.welvitra.diary.data.sync

/**
 * Singleton, so hasInvalidBlankTitle can compare it directly and exempt blank titles.
 */
object TodoDataModel : DataModel()
