/*
 * Label-editing event naming the one DetailItem label to take out.
 */
package org.welvitra.diary.appcore.presentation.feature.editLabels

import org.welvitra.diary.core.entity.DetailItem

data class RemoveLabelEvent(val label: DetailItem) : EditLabelsEvent()
