/*
 * Singleton Result with no payload, used by the statistics screen to request a reload of photo
 * files.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import org.welvitra.diary.core.component.architecture.Result

object ToReloadPhotoFiles: Result()
