/*
 * Wraps one DetailItem as a Result, compared by that item through data-class equality.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemPhotos

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class GotItem(val item: DetailItem) : Result()
