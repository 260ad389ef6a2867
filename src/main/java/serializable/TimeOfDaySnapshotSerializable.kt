/*
 * Carries a TimeOfDaySnapshot in serializable form, with all three parts optional, and converts it
 * back to the domain object while keeping any missing part null.
 */
package serializable

import entity.support.snapshot.TimeOfDaySnapshot

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TimeOfDaySnapshotSerializable(
        val from: LocalTimeSerializable? = null,
        val duration: TimeSpanSerializable? = null,
        val block: SimpleEntitySnapshotSerializable? = null
) {
    /**
     * Encodes through the serializer generated for this class by the serialization plugin, so the
     * output uses this class's field names.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toTimeOfDaySnapshot() = TimeOfDaySnapshot(
            from = from?.toLocalTime(),
            duration = duration?.toTimeSpan(),
            block = block?.toSimpleEntitySnapshot()
    )
}
