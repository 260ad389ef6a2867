/*
 * Search-screen event that carries the SearchMode to switch to.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.business.useCase.SearchMode

data class SwitchModeEvent(val mode: SearchMode): SearchEvent()
