/*
 * Serializable form of one session, holding its start as a Long millisecond value plus its
 * duration.
 */
package serializable

import entity.support.TimeSpentSession
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class TimeSpentSessionSerializable(
        val start: Long,
        val span: TimeSpanSerializable
) {
    fun stringify() = JSON.stringify(serializer(), this)

    /**
     * The start is decoded with toDateTimeFromNoTzMillis, the reverse of the noTzMillis used when
     * encoding.
     */
    fun toTimeSpentSession() = TimeSpentSession(start.toDateTimeFromNoTzMillis(), span.toTimeSpan())
}
