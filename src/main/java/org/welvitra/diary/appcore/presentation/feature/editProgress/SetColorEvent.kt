/*
 * Edit-progress event that carries a Color rebuilt from the "color" map.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

data class SetColorEvent(val color: org.welvitra.diary.appcore.entity.support.Color) : EditProgressEvent()
