package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Abstract rather than sealed, so polymorphic decoding needs each concrete subclass registered in
 * a serializers module.
 */
@Serializable
abstract class RDUIKPIInfo {

    @Serializable
    abstract class Count : RDUIKPIInfo() {
        @Serializable
        abstract class Tracker : Count() {

            @Serializable
            data class ChecklistOption(
                override val id: String,
                override val tracker: RDUIItem,
                override val field: RDUITrackingFieldInfo?,
                override val target: Int?,
                val targetOption: String,
                val isNegation: Boolean,
                override val jsonString: String
            ) : Tracker()

        }
    }

}
