/*
 * Wraps a platform request result so it can travel as an app event.
 */
package org.welvitra.diary.core.component.app

import org.welvitra.diary.core.component.platform.PlatformRequestResult

data class PlatformRequestResultEvent(
    val result: PlatformRequestResult
): AppEvent()
