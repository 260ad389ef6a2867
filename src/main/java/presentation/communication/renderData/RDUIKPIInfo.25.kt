package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Subclasses are serialized with their qualified class name as the type tag, so renaming or moving
 * one changes the encoded form.
 */
@Serializable
sealed class RDUIKPIInfo {

    @Serializable
    sealed class TrackingValue : RDUIKPIInfo() {

        @Serializable
        sealed class TimeSpent : TrackingValue() {

            @Serializable
            data class ThisOrganizer(
                override val id: String,
                override val target: RDTimeSpan?,
                override val isAscending: Boolean,
                override val jsonString: String,
            ) : TimeSpent()

        }

        @Serializable
        sealed class Tracker : TrackingValue() {
            abstract val tracker: RDUIItem
        }
    }
}
