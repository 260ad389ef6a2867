/*
 * Use-case result holding zoom, a focus point and pen presets, which default to an empty list.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import component.architecture.UseCaseResult
import entity.support.whiteboard.PenPreset

class ViewSettingsCached(
    val zoom: Double,
    val focusX: Double,
    val focusY: Double,
    val penPresets: List<PenPreset> = emptyList(),
) : UseCaseResult
