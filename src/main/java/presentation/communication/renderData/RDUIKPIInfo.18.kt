package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Sealed and serialized polymorphically, so each subclass's qualified name is its default type
 * tag; renaming or moving a class changes the encoded data.
 */
@Serializable
sealed class RDUIKPIInfo {

    @Serializable
    sealed class TrackingValue : RDUIKPIInfo() {
        @Serializable
        sealed class Collection : TrackingValue() {
            abstract val collection: RDUIItem

            abstract val property: String

            @Serializable
            data class SumOfProperty(
                override val id: String,
                override val collection: RDUIItem,
                override val property: String,
                val propertyValueKindOrdinal: Int,
                override val isAscending: Boolean,
                val target: Double?,
                val startingValue: Double,
                val title: String?,
                val unit: RDMeasureUnit?,
                override val jsonString: String
            ) : RDUIKPIInfo.TrackingValue.Collection()
        }
    }
}
