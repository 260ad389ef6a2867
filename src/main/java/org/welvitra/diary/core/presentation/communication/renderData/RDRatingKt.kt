/*
 * Copies a Rating's base10Value into an RDRating unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import value.Rating

fun Rating.toRD(): RDRating {
    return RDRating(
        base10Value = this.base10Value
    )
}
