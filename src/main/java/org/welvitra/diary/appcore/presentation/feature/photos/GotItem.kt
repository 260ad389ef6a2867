/*
 * Carries a single DetailItem as a Result of the architecture.
 */
package org.welvitra.diary.appcore.presentation.feature.photos

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class GotItem(val item: DetailItem) : Result()
