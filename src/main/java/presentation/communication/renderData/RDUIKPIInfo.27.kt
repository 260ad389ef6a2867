package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIKPIInfo {

    @Serializable
    sealed class TrackingValue : RDUIKPIInfo() {

        @Serializable
        sealed class Tracker : TrackingValue() {

            /**
             * Overridden properties must stay in step with their supertype declarations.
             */
            @Serializable
            data class Quantity(
                override val id: String,
                override val tracker: RDUIItem,
                val field: RDUITrackingFieldInfo?,
                override val isAscending: Boolean,
                val target: Double?,
                val startingValue: Double,
                override val jsonString: String
            ) : Tracker()
        }
    }
}
