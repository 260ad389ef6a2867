package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Serialization records each subclass by its fully qualified name, so renaming or moving a
 * subclass stops earlier encoded data from decoding.
 */
@Serializable
sealed class RDUIKPIInfo {

    abstract val id: String
    abstract val isAscending: Boolean
    abstract val jsonString: String
    abstract val tracker: RDUIItem

    @Serializable
    sealed class TrackingValue : RDUIKPIInfo() {

        @Serializable
        sealed class Tracker : TrackingValue() {

            @Serializable
            data class AverageOfQuantity(
                override val id: String,
                override val tracker: RDUIItem,
                val field: RDUITrackingFieldInfo?,
                override val isAscending: Boolean,
                val target: Double?,
                val startingValue: Double,
                val title: String?,
                override val jsonString: String
            ) : Tracker()
        }
    }
}
