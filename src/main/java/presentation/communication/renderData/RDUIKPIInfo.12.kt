package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIKPIInfo {

    @Serializable
    sealed class Count : RDUIKPIInfo() {

        @Serializable
        sealed class Tracker : Count() {

            @Serializable
            data class Selection(
                override val id: String,
                override val tracker: RDUIItem,
                override val target: Int?,
                override val field: RDUITrackingFieldInfo?,
                val baselineValue: String,
                val isAscending: Boolean,
                override val jsonString: String
            ) : Tracker()
        }
    }

    @Serializable
    sealed class ElapsingDays : RDUIKPIInfo() {
        abstract val target: Int?
    }
}
