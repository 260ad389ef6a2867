/*
 * Search event carrying the feel to filter by, or null.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.entity.feel.Feel

data class SetFeelFilterEvent(
        val feel: Feel?
) : SearchEvent()
