/*
 * UseCaseResult that carries the DeviceFileInfo to remove from the selected media.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.DeviceFileInfo

class ToRemoveMediaFromSelected(
    val media: DeviceFileInfo
): UseCaseResult
