/*
 * Combines the serializable forms of KPI info and completion into one JSON record. It rebuilds
 * KPISnapshot from that record, either one at a time or from a JSON list.
 */
package serializable

import entity.support.objective.KPISnapshot
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

@Serializable
data class KPISnapshotSerializable(val info: KPIInfoSerializable, val completion: KPICompletionSerializable) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toKPISnapshot() = KPISnapshot(info.toKPIInfo(), completion.toKPICompletion())

    companion object {
        // A null string gives an empty list. Any element whose completion data fails to convert
        // makes the whole call throw.
        fun parseList(jsonString: String?): List<KPISnapshot> = jsonString?.let { serializer().forList.parse(it).map(KPISnapshotSerializable::toKPISnapshot) } ?: emptyList()
    }
}
