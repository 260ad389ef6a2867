/*
 * Event asking to add an existing DetailItem to the edited labels.
 */
package org.welvitra.diary.appcore.presentation.feature.editLabels

import org.welvitra.diary.core.entity.DetailItem

data class AddLabelEvent(val label: DetailItem): EditLabelsEvent()
