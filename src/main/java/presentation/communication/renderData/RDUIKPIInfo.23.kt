package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Serialization tags each subclass by its fully qualified name by default, so renaming or moving
 * one changes the encoded form.
 */
@Serializable
sealed class RDUIKPIInfo {
    abstract val id: String
    abstract val target: RDTimeSpan?
    abstract val isAscending: Boolean
    abstract val jsonString: String

    @Serializable
    sealed class TrackingValue: RDUIKPIInfo() {
        @Serializable
        sealed class TimeSpent: TrackingValue() {
            @Serializable
            data class OnBlocks(
                override val id: String,
                override val target: RDTimeSpan?,
                val blocks: List<RDUIItem>,
                override val isAscending: Boolean,
                override val jsonString: String
            ) : TimeSpent()
        }
    }

}
