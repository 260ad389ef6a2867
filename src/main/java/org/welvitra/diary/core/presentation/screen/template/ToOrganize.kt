/*
 * Result with the same shape as OrganizeEvent: detail items to add and to remove, kept as two
 * separate lists and compared by value.
 */
package org.welvitra.diary.core.presentation.screen.template

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToOrganize(val toAdd: List<Item<DetailItem>>, val toRemove: List<Item<DetailItem>>) : Result()
