/*
 * Result that carries the DetailItem lists to add and to remove, with the same two fields as
 * OrganizeEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToOrganize(val toAdd: List<DetailItem>, val toRemove: List<DetailItem>): Result()
