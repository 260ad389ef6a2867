/*
 * Result carrying the number of photos counted for the item.
 */
package org.welvitra.diary.feature.detailItemPhotos

import org.welvitra.diary.appcore.architecture.Result

data class GotPhotosCount(val count: Int): Result()
