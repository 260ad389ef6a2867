/*
 * Serializable pairing of a KPI info with its completion. It can be turned into a JSON string, or
 * back into the UI snapshot by converting each part through its own serializable type.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import ui.CompletableItemKPISnapshot

@Serializable
data class CompletableItemKPISnapshotSerializable(
    val info: CompletableItemKPIInfoSerializable,
    val completion: KPICompletionSerializable
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toCompletableItemKPISnapshot(): CompletableItemKPISnapshot {
        return CompletableItemKPISnapshot(
            info = info.toCompletableItemKPIInfo(),
            completion = completion.toKPICompletion()
        )
    }

    companion object {}
}
