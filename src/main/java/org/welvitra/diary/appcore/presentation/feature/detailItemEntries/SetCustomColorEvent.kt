/*
 * Event subtype carrying a Color value, with equality and copy from data class.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import org.welvitra.diary.appcore.entity.support.Color

data class SetCustomColorEvent(val color: Color) : DetailItemEntriesEvent()
