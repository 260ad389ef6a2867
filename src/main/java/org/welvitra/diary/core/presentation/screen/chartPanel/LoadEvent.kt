/*
 * A serializable chart panel event with a single, stateless instance.
 */
package org.welvitra.diary.core.presentation.screen.chartPanel

import kotlinx.serialization.Serializable

@Serializable
data object LoadEvent: ChartPanelEvent()
