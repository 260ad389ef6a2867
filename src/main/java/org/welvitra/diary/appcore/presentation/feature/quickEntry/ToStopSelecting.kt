/*
 * Singleton result with no payload; every use refers to one instance.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.architecture.Result

object ToStopSelecting : Result()
