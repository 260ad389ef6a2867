package org.welvitra.diary.core.presentation.screen.KPIsPanel

import org.welvitra.diary.core.component.architecture.Event

/**
 * Sealed root of the KPIs panel events, enabling exhaustive when matching.
 */
sealed class KPIsPanelEvent : Event()
