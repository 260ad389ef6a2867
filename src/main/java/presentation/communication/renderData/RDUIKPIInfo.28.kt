package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIKPIInfo {
    abstract val id: String
    abstract val isAscending: Boolean
    abstract val jsonString: String
    
    @Serializable
    sealed class TrackingValue : RDUIKPIInfo() {

        @Serializable
        sealed class Tracker : TrackingValue() {
            abstract val tracker: RDUIItem
            
            @Serializable
            data class Selection(
                override val id: String,
                override val tracker: RDUIItem,
                val field: RDUITrackingFieldInfo?,
                override val isAscending: Boolean,
                val target: String?,
                val startingValue: String,
                override val jsonString: String
            ) : Tracker()
        }
    }
}
