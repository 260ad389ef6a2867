/*
 * Search-screen event that carries one note, named for toggling its hide-from-main state.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.entity.Note

data class ToggleHideFromMainEvent(val note: Note): SearchEvent()
