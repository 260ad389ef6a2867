/*
 * Singleton result; the composer answers it by turning editing mode off.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.architecture.Result

object StopEditingMode: Result()
