/*
 * Serializable singleton KPIs panel event that carries no data.
 */
package org.welvitra.diary.core.presentation.screen.KPIsPanel

import kotlinx.serialization.Serializable

@Serializable
data object LoadEvent : KPIsPanelEvent()
