package org.welvitra.diary.appcore.entity

/**
 * Only DetailItem types can go through addDetailItem. The same interface as
 * org.welvitra.diary.core.entity.DetailItem, which the older entities of this package implement.
 */
typealias DetailItem = org.welvitra.diary.core.entity.DetailItem
