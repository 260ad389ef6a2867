package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Quantity tracker of a KPI count: holds the id, tracker item, tracking field,
// target, baseline value, ascending flag and JSON string.
@Serializable
sealed class RDUIKPIInfo {

    @Serializable
    sealed class Count: RDUIKPIInfo() {

        @Serializable
        sealed class Tracker: Count() {
            
            /**
             * The qualified class name is the default type discriminator; renaming or moving this
             * class changes serialized output.
             */
            @Serializable
            data class Quantity(
                override val id: String,
                override val tracker: RDUIItem,
                override val field: RDUITrackingFieldInfo?,
                override val target: Int?,
                val baselineValue: Double,
                val isAscending: Boolean,
                override val jsonString: String
            ): Tracker()

        }
        
    }
    
}
