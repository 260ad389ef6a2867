/*
 * Search event carrying one Feel; equal feels give equal events.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.entity.feel.Feel

data class DeleteFeelEvent(val feel: Feel) : SearchEvent()
