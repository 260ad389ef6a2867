/*
 * Result that carries one DetailItem label, with the same shape as ToAddLabel but for the opposite
 * change.
 */
package org.welvitra.diary.core.presentation.screen.editLabels

import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToRemoveLabel(val label: DetailItem): Result()
