package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEntity {
    abstract val displayingTitle : String
    abstract val entity : RDItem
}
