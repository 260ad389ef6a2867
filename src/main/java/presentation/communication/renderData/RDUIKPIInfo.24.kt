package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Encoded polymorphically, so the JSON names the concrete subclass; renaming or moving a subclass
 * changes that output.
 */
@Serializable
sealed class RDUIKPIInfo {

    abstract val id: String
    abstract val target: RDTimeSpan?
    abstract val isAscending: Boolean
    abstract val jsonString: String

    @Serializable
    sealed class TrackingValue : RDUIKPIInfo() {

        @Serializable
        sealed class TimeSpent : TrackingValue() {
            @Serializable
            data class OnOrganizers(
                override val id: String,
                override val target: RDTimeSpan?,
                val filter: RDUIOrganizerFilter,
                override val isAscending: Boolean,
                override val jsonString: String
            ) : TimeSpent()
        }
    }

}
