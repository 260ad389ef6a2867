/*
 * Result carrying the chosen item, which the result composer stores in the view state.
 */
package org.welvitra.diary.feature.widget

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class SetCurrentItem constructor(val item: DetailItem): Result()
