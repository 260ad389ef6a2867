package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIKPIInfo {
    abstract val jsonString: String

    @Serializable
    sealed class ElapsingDays : RDUIKPIInfo() {

        @Serializable
        sealed class Tracker : ElapsingDays() {
            abstract val id: String
            /**
             * Null means no target is set.
             */
            abstract val target: Int?
            abstract val tracker: RDUIItem
            abstract val field: RDUITrackingFieldInfo?

            @Serializable
            data class Quantity(
                override val id: String,
                override val tracker: RDUIItem,
                override val field: RDUITrackingFieldInfo?,
                val isAscending: Boolean,
                val startingValue: Double,
                override val target: Int?,
                override val jsonString: String
            ) : Tracker()
        }
    }

}
