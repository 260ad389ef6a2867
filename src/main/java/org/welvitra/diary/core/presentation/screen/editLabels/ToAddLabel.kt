/*
 * Result that carries one DetailItem label; as a data class, its equality compares that label.
 */
package org.welvitra.diary.core.presentation.screen.editLabels

import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToAddLabel(
    val label: DetailItem
): Result()
