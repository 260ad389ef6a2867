/*
 * Search event that carries a list of detail items to add as filters, plus a clearText flag.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.core.entity.DetailItem

data class AddDetailItemFilterEvent(val detailItems: List<DetailItem>, val clearText: Boolean): SearchEvent()
