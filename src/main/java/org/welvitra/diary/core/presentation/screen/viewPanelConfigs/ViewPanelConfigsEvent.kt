/*
 * Sealed root of this screen's events, so `when` checks over them are exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.viewPanelConfigs

import org.welvitra.diary.core.component.architecture.Event

sealed class ViewPanelConfigsEvent: Event()
