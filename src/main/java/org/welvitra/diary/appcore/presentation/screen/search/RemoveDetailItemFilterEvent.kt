/*
 * Search event that carries only a list of detail items to remove, without the clearText flag.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.core.entity.DetailItem

data class RemoveDetailItemFilterEvent(val detailItems: List<DetailItem>): SearchEvent()
