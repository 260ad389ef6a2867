/*
 * Search event that carries detail items to add and to remove as labels, plus the entry id they
 * apply to.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.core.entity.DetailItem

data class EditLabelsEvent(val labelsToAdd: List<DetailItem>, val labelToRemove: List<DetailItem>, val entryId: String): SearchEvent()
