package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization tags encoded data with the concrete subclass name.
 */
@Serializable
sealed class RDUIKPIInfo {
    @Serializable
    sealed class TrackingValue: RDUIKPIInfo() {
        @Serializable
        sealed class Custom: TrackingValue() {
            @Serializable
            data class Quantity(
                override val id: String,
                val target: Double?,
                val currentValue: Double,
                val startingValue: Double,
                override val title: String,
                override val isAscending: Boolean,
                val unit: RDMeasureUnit?,
                override val jsonString: String
            ): Custom()
        }
    }
}
