package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed subclasses serialize polymorphically, tagged by qualified class name by default, so
 * renaming or moving one changes the JSON.
 */
@Serializable
sealed class RDUIKPIInfo {
    @Serializable
    sealed class TrackingValue : RDUIKPIInfo() {
        @Serializable
        sealed class Custom : TrackingValue() {
            @Serializable
            data class Selection(
                override val id: String,
                val target: String?,
                val currentValue: String,
                val startingValue: String,
                override val title: String,
                override val isAscending: Boolean,
                val options: List<RDChoiceOption>,
                override val jsonString: String,
            ) : Custom()
        }

        @Serializable
        sealed class TimeSpent : TrackingValue() {
            abstract val target: RDTimeSpan
        }
    }
}
