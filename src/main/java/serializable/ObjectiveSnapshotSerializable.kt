/*
 * Converts an ObjectiveSnapshot to and from a serializable mirror by turning its objective and
 * time span into their serializable forms, so the whole snapshot can be written as a JSON string
 * and read back.
 */
package serializable

import entity.support.snapshot.ObjectiveSnapshot
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ObjectiveSnapshotSerializable(
        val objective: ItemSerializable,
        val title: String,
        val sessions: Int,
        val timeSpent: TimeSpanSerializable
) {
    /**
     * Encodes through the shared JSON component using the generated serializer.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toObjectiveSnapshot() = ObjectiveSnapshot(
            objective = objective.toItem(), title = title, sessions = sessions, timeSpent = timeSpent.toTimeSpan()
    )
}

fun ObjectiveSnapshot.toSerializable() = ObjectiveSnapshotSerializable(
        objective = objective.toSerializable(), title = title, sessions = sessions, timeSpent = timeSpent.toSerializable()
)
