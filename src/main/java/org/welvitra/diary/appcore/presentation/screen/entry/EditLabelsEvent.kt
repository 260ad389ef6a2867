/*
 * Entry-screen event that carries the detail items to add and to remove as labels.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.core.entity.DetailItem

data class EditLabelsEvent(
        val labelsToAdd: List<DetailItem>,
        val labelToRemove: List<DetailItem>
): EntryEvent()
