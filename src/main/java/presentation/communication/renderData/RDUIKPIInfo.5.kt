package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIKPIInfo() {

    @Serializable
    sealed class Count() : RDUIKPIInfo() {
    @Serializable
    sealed class Entry(): Count() {
        abstract val organizer: RDUIItem
    }
    @Serializable
    data class DayCheck (
        override val id: String,
        override val target: Int?,
        override val jsonString: String,
        val currentValue: List<RDDateTimeDate>,
        val title: String
    ): Count()
    }
}
