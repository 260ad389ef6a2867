/*
 * Parses JSON written under schemas 1 and 2 with their serializers, converts the result to the
 * domain value and compares it with the value built directly.
 */
package serializable

import entity.TimeOfDay
import entity.support.dateScheduler.SchedulerInstanceInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.parse

/** Records stored under older schemas decode to the same values they were written with. */
class StoredSchemaDecodeTest {

    @Test
    fun schema1AnticipatedInstanceStaysAnticipated() {
        // The expected DateTimeDate(4, 3, 2024) below mirrors the stored day, month and year
        // fields.
        val stored = """{"schema":1,"type":2,"scheduler":"scheduler-1","date":{"day":4,"month":3,"year":2024}}"""
        val info = parse(SchedulerInstanceInfoStoringDataSerializable.serializer(), stored).toSchedulerInstanceInfo(null)
        assertEquals(SchedulerInstanceInfo.Anticipated("scheduler-1", DateTimeDate(4, 3, 2024)), info)
    }

    @Test
    fun schema2BlockTimeOfDayKeepsItsBlockIndex() {
        // blockIndex is 1, not 0, so the test shows that the index survives decoding.
        val stored = """{"schema":2,"type":2,"block":"block-1","blockIndex":1}"""
        val timeOfDay = parse(TimeOfDayStoringDataSerializable.serializer(), stored).toTimeOfDay(null)
        assertEquals(TimeOfDay.block("block-1", 1), timeOfDay)
    }
}
