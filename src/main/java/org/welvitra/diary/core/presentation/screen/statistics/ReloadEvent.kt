/*
 * Serializable singleton statistics event with no payload to encode.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import kotlinx.serialization.Serializable

@Serializable
object ReloadEvent: StatisticsEvent()
