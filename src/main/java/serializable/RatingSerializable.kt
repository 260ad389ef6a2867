/*
 * Wraps a Rating's base-10 value in a serializable record for JSON text and rebuilds the Rating
 * from that single number.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.Rating

@Serializable
data class RatingSerializable(
        val base10Value: Double
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toRating(): Rating {
        return Rating(base10Value)
    }
}

fun Rating.toSerializable(): RatingSerializable {
    return RatingSerializable(base10Value)
}
