package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
public sealed class RDUIPropertyValueSnapshot {
    /**
     * Every variant overrides these three, so callers can read them without checking which
     * subclass they hold.
     */
    public abstract val id: String
    public abstract val title: String
    public abstract val type: Int

    @Serializable
    public data class CreatedAt(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTime
    ): RDUIPropertyValueSnapshot()

    @Serializable
    public data class Date(
        override val id: String,
        override val title: String,
        override val type: Int,
        val value: RDDateTimeDate
    ): RDUIPropertyValueSnapshot()
}
