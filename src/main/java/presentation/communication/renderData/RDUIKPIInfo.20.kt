package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIKPIInfo {
    abstract val id: String
    abstract val title: String
    abstract val isAscending: Boolean
    abstract val jsonString: String

    @Serializable sealed class TrackingValue: RDUIKPIInfo() {
        @Serializable sealed class Custom: TrackingValue() {
            @Serializable data class Checklist(
                override val id: String,
                val currentValue: List<String>,
                override val title: String,
                val options: List<RDChoiceOption>,
                override val isAscending: Boolean,
                override val jsonString: String
            ) : Custom()
        }
    }
}
