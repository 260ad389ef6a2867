/*
 * Converts day blocks to and from a stored form tagged with a schema number. Writes always use
 * schema 2, which holds info plus a list of ranges. Reads also accept schema 1, whose single start
 * and span are upgraded into a one-range DayBlock.
 */
package serializable

import entity.support.DayBlock
import entity.support.TimeOfDayRange
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor

@Serializable
data class DayBlockStoringDataSerializable(
    val schema: Int = 1,
    val type: Int = 1,
    val info: String? = null,
    val start: LocalTimeSerializable? = null,
    val span: TimeSpanSerializable? = null,
    val ranges: List<TimeOfDayRangeSerializable> = emptyList()
) {
    fun stringify() = JSON.stringify(DayBlockStoringDataSerializable.serializer(), this)

    fun toDayBlock(decryptor: Decryptor?): DayBlock {
        return when (schema) {
            1 -> {
                // Schema 1 data is read by its type and converted to the current form
                toSchema2(
                    when (type) {
                        0 -> DayBlockSchema1.Unspecified
                        // Type 1 needs info, start and span all set; a null one fails at !! with a
                        // NullPointerException.
                        1 -> DayBlockSchema1.Block(info!!, start!!.toLocalTime(), span!!.toTimeSpan())
                        else -> throw IllegalArgumentException("DayBlockStoringDataSerializable toDayBlock with type $type")
                    }
                )
            }
            // Schema 2 reads info and ranges only; start, span and type are ignored.
            2 -> DayBlockSerializable(info!!, ranges).toDayBlock()
            else -> throw IllegalArgumentException()
        }
    }
}

private const val CURRENT_SCHEMA = 2

fun DayBlock.toStoringDataSerializable(encryptor: Encryptor?): DayBlockStoringDataSerializable {
    // start and span stay null so times live only in ranges; type keeps its default 1.
    return DayBlockStoringDataSerializable(
        schema = CURRENT_SCHEMA,
        info = info,
        start = null,
        span = null,
        ranges = ranges.map { it.toSerializable() }
    )
}

private fun toSchema2(schema1: DayBlockSchema1): DayBlock {
    return when (schema1) {
        // An unspecified schema-1 block has no DayBlock equivalent and is rejected.
        DayBlockSchema1.Unspecified -> throw IllegalArgumentException()
        is DayBlockSchema1.Block -> {
            DayBlock(
                schema1.info,
                listOf(
                    TimeOfDayRange(schema1.start, schema1.span)
                )
            )
        }
    }
}
