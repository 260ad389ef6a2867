/*
 * Carries the label sets to add and remove, which addLabels and removeLabels in EditProgressParams
 * can consume.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.core.entity.DetailItem

data class EditLabelsEvent(
        val toAdd: Set<DetailItem>,
        val toRemove: Set<DetailItem>
) : EditProgressEvent()
