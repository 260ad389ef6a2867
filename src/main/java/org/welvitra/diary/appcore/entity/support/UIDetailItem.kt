/*
 * Wraps a detail item of any DetailItem subtype with its entry count and an optional photo.
 */
package org.welvitra.diary.appcore.entity.support

import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.photo.PhotoWithFile

data class UIDetailItem<T: DetailItem>(val detailItem: T, val entriesCount: Long, val photo: PhotoWithFile?)
