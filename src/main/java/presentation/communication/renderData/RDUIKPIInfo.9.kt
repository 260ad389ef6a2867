package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Without SerialName, each subclass is tagged by its qualified class name, so renaming or moving
 * one breaks existing serialized data.
 */
@Serializable
sealed class RDUIKPIInfo {
    @Serializable
    sealed class Count: RDUIKPIInfo() {
        @Serializable
        sealed class Tracker: Count() {
            abstract val tracker: RDUIItem
            abstract val field: RDUITrackingFieldInfo?

            @Serializable
            data class Checkbox(
                override val id: String,
                override val tracker: RDUIItem,
                override val field: RDUITrackingFieldInfo?,
                override val target: Int?,
                override val jsonString: String
            ) : Tracker()
        }

    }

}
