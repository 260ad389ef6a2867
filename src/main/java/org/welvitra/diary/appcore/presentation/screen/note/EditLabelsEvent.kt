/*
 * Groups labels to add and labels to remove into one value-compared event.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.core.entity.DetailItem

data class EditLabelsEvent(val labelsToAdd: List<DetailItem>, val labelToRemove: List<DetailItem>) : NoteEvent()
