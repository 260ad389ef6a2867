package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIKPIInfo {
    @Serializable
    sealed class TrackingValue : RDUIKPIInfo() {

        @Serializable
        sealed class Custom : TrackingValue() {



            abstract val title: String

            @Serializable
            data class Checkbox(
                override val id: String,
                val currentValue: Boolean,
                override val title: String,
                override val isAscending: Boolean,
                override val jsonString: String,
            ) : Custom()
        }

    }

}
