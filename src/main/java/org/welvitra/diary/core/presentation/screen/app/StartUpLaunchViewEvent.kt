/*
 * AppEvent carrying view-controller info, marked @Excluded rather than @Serializable like its
 * neighbouring events.
 */
package org.welvitra.diary.core.presentation.screen.app

import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

@Excluded
data class StartUpLaunchViewEvent(
    val info: ViewControllerInfo,
) : AppEvent()
