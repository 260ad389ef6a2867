/*
 * Result holding two separate DetailItem lists, one of items to add and one to remove.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToEditLabels(val toAdd: List<DetailItem>, val toRemove: List<DetailItem>) : Result()
