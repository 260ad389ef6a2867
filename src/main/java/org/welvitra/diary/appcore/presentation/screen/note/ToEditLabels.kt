/*
 * Result holding the labels to add to and remove from the edited note.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToEditLabels(val toAdd: List<DetailItem>, val toRemove: List<DetailItem>): Result()
