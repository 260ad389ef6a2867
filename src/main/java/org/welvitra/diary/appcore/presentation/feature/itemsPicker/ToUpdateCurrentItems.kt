/*
 * Result replacing the whole current list, which the state diffs against the old one.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToUpdateCurrentItems (val currentItems: List<DetailItem>) : Result()
