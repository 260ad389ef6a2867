/*
 * Singleton result with no payload, so every use shares one instance.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.architecture.Result

object ToResetSelected: Result()
