/*
 * Sealed base for chart panel events, so the composer's when over them needs no else branch.
 */
package org.welvitra.diary.core.presentation.screen.chartPanel

import org.welvitra.diary.core.component.architecture.Event

sealed class ChartPanelEvent : Event()
