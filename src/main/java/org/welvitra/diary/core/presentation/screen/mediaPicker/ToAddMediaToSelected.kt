/*
 * UseCaseResult that carries the DeviceFileInfo to add to the selected media.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import component.architecture.UseCaseResult
import org.welvitra.diary.core.component.DeviceFileInfo

class ToAddMediaToSelected(
    val media: DeviceFileInfo
): UseCaseResult
