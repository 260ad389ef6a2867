/*
 * A place search result for rendering: its place id and description text.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDGoogleSearchPlaceResult(
    val place_id: String,
    val description: String

)
