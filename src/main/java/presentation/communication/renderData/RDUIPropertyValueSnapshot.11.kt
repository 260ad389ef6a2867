package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIPropertyValueSnapshot {

    /**
     * The empty companion lets extension functions be declared on
     * RDUIPropertyValueSnapshot.Companion.
     */
    companion object
    abstract val id: String
    abstract val title: String
    abstract val type: Int

    @Serializable
    data class Quantity(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: Double,
        val unit: RDMeasureUnit
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Projects(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot()
}
