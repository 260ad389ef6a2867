package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed plus serializable makes kotlinx.serialization encode subclasses polymorphically, so every
 * concrete subclass must also be annotated.
 */
@Serializable
sealed class RDUIKPIInfo {
    abstract val id: String
    abstract val jsonString: String

    @Serializable
    sealed class ElapsingDays : RDUIKPIInfo() {

        @Serializable
        sealed class Tracker : ElapsingDays() {
            abstract val tracker: RDUIItem
            abstract val field: RDUITrackingFieldInfo?
            abstract val target: Int?

            @Serializable
            data class Checkbox(
                override val id: String,
                override val tracker: RDUIItem,
                override val field: RDUITrackingFieldInfo?,
                val startingValue: Boolean,
                override val target: Int?,
                override val jsonString: String
            ) : Tracker()
        }
    }

    /**
     * Empty companion lets other files declare extension functions on RDUIKPIInfo.Companion.
     */
    companion object
}
