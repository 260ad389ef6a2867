/*
 * AppEvent wrapping a GetInputRequest, tagged Excluded and not marked Serializable.
 */
package org.welvitra.diary.core.presentation.screen.app

import component.GetInputRequest
import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class GetInputEvent(
    val request: GetInputRequest
) : AppEvent()
