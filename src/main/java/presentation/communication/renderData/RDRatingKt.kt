/*
 * Wraps a rating's base10Value in serializable render data without changing it.
 */
package presentation.communication.renderData

import value.Rating

fun Rating.toRD(): RDRating = RDRating(base10Value)
