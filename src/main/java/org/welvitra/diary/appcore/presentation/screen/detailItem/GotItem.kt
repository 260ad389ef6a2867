/*
 * Result that carries a loaded UI detail item, the same type that DetailItemViewState.gotItem
 * accepts.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.UIDetailItem

data class GotItem(val item: UIDetailItem<DetailItem>): Result()
