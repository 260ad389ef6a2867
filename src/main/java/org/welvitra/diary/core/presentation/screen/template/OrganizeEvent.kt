/*
 * Template event that holds two lists of Item<DetailItem>: the items to add and the items to
 * remove.
 */
package org.welvitra.diary.core.presentation.screen.template

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem

data class OrganizeEvent(val toAdd: List<Item<DetailItem>>, val toRemove: List<Item<DetailItem>>) : TemplateEvent()
