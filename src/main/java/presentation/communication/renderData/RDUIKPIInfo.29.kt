package presentation.communication.renderData

import kotlinx.serialization.Serializable

// This file shows the SumOfQuantities variant of RDUIKPIInfo, nested in its
// TrackingValue and Tracker layers, with its serializable fields and overrides.
@Serializable
sealed class RDUIKPIInfo {
    abstract val id: String
    abstract val jsonString: String

    // MARK: TrackingValue
    @Serializable
    sealed class TrackingValue: RDUIKPIInfo() {
        abstract val isAscending: Boolean

        // MARK: Tracker
        @Serializable
        sealed class Tracker: TrackingValue() {
            /**
             * Every Tracker variant must supply the item it tracks.
             */
            abstract val tracker: RDUIItem

            /**
             * Sealed and serializable, so kotlinx encodes this variant under its fully qualified
             * class name; renaming or moving it changes the serialized form.
             */
            @Serializable
            data class SumOfQuantities(
                override val id: String,
                override val tracker: RDUIItem,
                override val isAscending: Boolean,
                val target: Double?,
                val startingValue: Double,
                val elements: List<RDUITrackerSummationElement>,
                val latestValuesOnly: Boolean,
                val title: String,
                val unit: String,
                override val jsonString: String
            ): Tracker()
        }

    }


}
