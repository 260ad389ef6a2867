/*
 * Render-side rating, holding only its value on a base-10 scale.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDRating(
    val base10Value: Double,
)
