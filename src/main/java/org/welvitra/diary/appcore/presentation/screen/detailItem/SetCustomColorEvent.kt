/*
 * Detail-screen event whose only field is a single Color value.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.appcore.entity.support.Color

data class SetCustomColorEvent(val color: Color) : DetailItemEvent()
