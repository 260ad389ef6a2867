package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serializable, so kotlinx.serialization writes each subclass with a type discriminator
 * naming its concrete class.
 */
@Serializable
sealed class RDUIKPIInfo {
    @Serializable
    sealed class ElapsingDays : RDUIKPIInfo() {
        /**
         * Intermediate sealed levels stay serializable so their leaves join the polymorphic
         * hierarchy.
         */
        @Serializable
        sealed class Tracker : ElapsingDays() {
            // Elapsing-days KPI bound to a single checklist option of a tracker field.
            @Serializable
            data class ChecklistOption(
                override val id: String,
                override val tracker: RDUIItem,
                override val field: RDUITrackingFieldInfo?,
                val option: String,
                val startingValue: Boolean,
                override val target: Int?,
                override val jsonString: String
            ) : Tracker()
        }
    }
}
