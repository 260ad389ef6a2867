/*
 * Holds a time-of-day value as it is stored, in one of three schema layouts. toTimeOfDay reads
 * schema, then type, to decide which of the nullable fields must be present. It builds the
 * matching schema 1 or schema 2 object and upgrades it step by step to the schema 3 TimeOfDay.
 * stringify encodes the same object as text through the shared JSON component.
 */
package serializable

import entity.TimeOfDay
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor

/**
 * If schema and type are missing from stored data, the defaults make it decode as a schema 1
 * all-day value.
 */
@Serializable
data class TimeOfDayStoringDataSerializable(
        val schema: Int = 1,    //schema 1 (type Int, from LocalTimeSerializable, to LocalTimeSerializable),
                                // schema 2 (type Int, from LocalTimeSerializable, duration TimeSpanSerializable, block: String, blockIndex: Int)
                                // schema 3 (from, duration, block, blockIndex)
        val type: Int = 0,      //schema 1: 0: allDay, 1: from, 2: between; schema 2: 0: allDay, 1: exact, 2: block
        val from: LocalTimeSerializable? = null,
        val to: LocalTimeSerializable? = null,
        val duration: TimeSpanSerializable? = null,
        val block: String? = null,
        val blockIndex: Int? = null
) {

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toTimeOfDay(decryptor: Decryptor?): TimeOfDay {
        // Each known schema ends in a TimeOfDay; any other schema number throws.
        return when (schema) {
            1 -> {
                val schema1 = when (type) {
                    0 -> {
                        TimeOfDaySchema1.AllDay
                    }
                    1 -> {
                        // The !! makes a missing from fail with a NullPointerException rather than
                        // produce a partial value.
                        TimeOfDaySchema1.From(from!!.toLocalTime())
                    }
                    2 -> {
                        // Both ends are required. Their order is normalised later by toSchema2.
                        TimeOfDaySchema1.Between(from!!.toLocalTime(), to!!.toLocalTime())
                    }
                    else -> throw IllegalArgumentException("TimeOfDayStoringDataSerializable toTimeOfDay with type $type")
                }
                // For example, Between(10:00, 09:00) becomes Exact(09:00, one hour) and then
                // TimeOfDay(09:00, one hour, null, null).
                schema1.toSchema2().toSchema3()
            }
            2 -> {
                val schema2 = when (type) {
                    0 -> {
                        // In schema 2, duration is optional for every type, so it is passed
                        // through even when null.
                        TimeOfDaySchema2.AllDay(duration?.toTimeSpan())
                    }
                    1 -> {
                        TimeOfDaySchema2.Exact(from!!.toLocalTime()!!, duration?.toTimeSpan())
                    }
                    2 -> {
                        // block and blockIndex must both be present for a block entry.
                        TimeOfDaySchema2.Block(block!!, blockIndex!!, duration?.toTimeSpan())
                    }
                    else -> throw IllegalArgumentException("TimeOfDaySerializable toTimeOfDay with type $type")
                }
                schema2.toSchema3()
            }
            3 -> {
                // Schema 3 maps fields directly and ignores type, so any combination of nulls is
                // accepted.
                TimeOfDay(from?.toLocalTime(), duration?.toTimeSpan(), block, blockIndex)
            }
            else -> throw IllegalArgumentException()
        }
    }

}
