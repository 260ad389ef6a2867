/*
 * Event carrying the labels to add and the labels to remove, both as lists.
 */
package org.welvitra.diary.appcore.presentation.screen.editHabit

import org.welvitra.diary.core.entity.DetailItem

data class EditLabelsEvent(
    val labelsToAdd: List<DetailItem>,
    val labelToRemove: List<DetailItem>
) : EditHabitEvent()
