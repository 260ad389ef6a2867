package serializable

import entity.support.ScheduledDateItemIdentifier
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Flat form of the older ScheduledDateItemIdentifier (before derived sessions became their own
 * items). type: 0 Base.Auto (scheduler, date), 1 Base.Custom (id), 2 Derived.Auto (base, session),
 * 3 Derived.Custom (id, base); codes 0 and 1 read like ScheduledItemIdentifierSerializable's.
 */
@Serializable
data class ScheduledDateItemIdentifierSerializable(
        val type: Int,
        val scheduler: String? = null,
        val date: DateTimeDateSerializable? = null,
        val id: String? = null,
        val base: ScheduledDateItemIdentifierSerializable? = null,
        val session: String? = null
) {
    fun stringify() = JSON.stringify(serializer(), this)

    // A field the type needs that is missing throws NullPointerException; a derived base that is
    // not a base, or an unknown type, throws IllegalArgumentException.
    fun toScheduledDateItemIdentifier(): ScheduledDateItemIdentifier = when (type) {
        0 -> ScheduledDateItemIdentifier.Base.Auto(scheduler!!, date!!.toDateTimeDate())
        1 -> ScheduledDateItemIdentifier.Base.Custom(id!!)
        2 -> ScheduledDateItemIdentifier.Derived.Auto(base!!.toBase(), session!!)
        3 -> ScheduledDateItemIdentifier.Derived.Custom(id!!, base!!.toBase())
        else -> throw IllegalArgumentException("ScheduledDateItemIdentifierSerializable toScheduledDateItemIdentifier with type $type")
    }

    private fun toBase(): ScheduledDateItemIdentifier.Base =
            toScheduledDateItemIdentifier() as? ScheduledDateItemIdentifier.Base
                    ?: throw IllegalArgumentException("ScheduledDateItemIdentifierSerializable base with type $type")
}

fun ScheduledDateItemIdentifier.toSerializable(): ScheduledDateItemIdentifierSerializable = when (this) {
    is ScheduledDateItemIdentifier.Base.Auto -> ScheduledDateItemIdentifierSerializable(0, scheduler = scheduler, date = date.toSerializable())
    is ScheduledDateItemIdentifier.Base.Custom -> ScheduledDateItemIdentifierSerializable(1, id = id)
    is ScheduledDateItemIdentifier.Derived.Auto -> ScheduledDateItemIdentifierSerializable(2, base = base.toSerializable(), session = session)
    is ScheduledDateItemIdentifier.Derived.Custom -> ScheduledDateItemIdentifierSerializable(3, id = id, base = base.toSerializable())
}
