/*
 * Render data for repeat info: a title, organizer items and an optional swatch.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTaskRepeatInfo(
        val title: String,
        val organizers: List<RDItem>,
        val swatch: RDSwatch?)
