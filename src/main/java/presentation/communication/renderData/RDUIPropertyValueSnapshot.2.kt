package presentation.communication.renderData

import kotlinx.serialization.Serializable

@RDAnnotation
@Serializable
@RDAnnotationSnapshot(RDUIRecurringPropertyValue::class)
@RDAnnotationSnapshot(RDUINonRecurringPropertyValue::class)
sealed class RDUIPropertyValueSnapshot {
    /**
     * Shared fields are readable without checking which subclass holds the value.
     */
    abstract val id : String
    abstract val title : String
    abstract val type : Int

    @Serializable
    data class ArchivedAt(
        override val id : String,
        override val title : String,
        override val type : Int,
        val value : RDDateTime
    ) : RDUIPropertyValueSnapshot()

    @Serializable
    data class Areas(
        override val id : String,
        override val title : String,
        override val type : Int,
        val value : List<RDSimpleEntitySnapshot>
    ) : RDUIPropertyValueSnapshot()
}
