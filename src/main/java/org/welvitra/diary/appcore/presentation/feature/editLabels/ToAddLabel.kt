/*
 * Result carrying one DetailItem label; as a data class, equality compares that label.
 */
package org.welvitra.diary.appcore.presentation.feature.editLabels

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.core.entity.DetailItem

data class ToAddLabel(val label: DetailItem): Result()
