package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIDayItem : RDUIEntity() {
    abstract val date: RDDateTimeDate

    // we have only one type of rdUIDayItem for now
    @Serializable
    data class Structure(
        override val entity: RDItem,
        override val date: RDDateTimeDate,
        override val displayingTitle: String,
        val dayStructure: RDUIDayStructure,
    ) : RDUIDayItem()

}
