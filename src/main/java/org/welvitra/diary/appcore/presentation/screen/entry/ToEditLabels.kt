/*
 * Result pairing the detail items to add with those to remove in a single label edit.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToEditLabels(
        val toAdd: List<DetailItem>,
        val toRemove: List<DetailItem>
): Result()
