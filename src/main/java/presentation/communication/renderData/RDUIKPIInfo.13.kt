package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIKPIInfo {

    @Serializable
    sealed class ElapsingDays : RDUIKPIInfo() {

        @Serializable
        data class Simple(
            override val id: String,
            override val target: Int?,
            override val jsonString: String,
        ) : ElapsingDays()

        @Serializable
        sealed class Tracker : ElapsingDays() {
            abstract val tracker: RDUIItem
            abstract val field: RDUITrackingFieldInfo
        }
    }

}
