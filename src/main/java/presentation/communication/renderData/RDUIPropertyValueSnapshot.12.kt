package presentation.communication.renderData

import kotlinx.serialization.Serializable

// This file shows part of the class RDUIPropertyValueSnapshot, the serializable base of the render
// property value types, and its nested Rating subtype. The rest of the class is in other parts.
// Members used here, declared in other parts:
//   abstract val id: String
//   abstract val title: String
//   abstract val type: Int
@Serializable
sealed class RDUIPropertyValueSnapshot {
    @Serializable
    data class Rating(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDRating,
        val useHeartShape: Boolean,
        val color: RDColor?,
    ) : RDUIPropertyValueSnapshot()
}
