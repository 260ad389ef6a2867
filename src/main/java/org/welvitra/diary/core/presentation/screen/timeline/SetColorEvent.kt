/*
 * Timeline event that sets the color of an item that has swatches; the color may be null.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.HasSwatches

data class SetColorEvent(val item: Item<HasSwatches>, val color: Color?) : TimelineEvent()
