/*
 * Result carrying a fetched detail item into the detail-item screen's state updates.
 */
package org.welvitra.diary.screen.detailItem

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class GotItem(val item: DetailItem) : Result()
