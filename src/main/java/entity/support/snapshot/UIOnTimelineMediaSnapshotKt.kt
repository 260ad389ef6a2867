/*
 * Turns timeline media snapshots into UI objects, loading each file from the repositories in list
 * order.
 */
package entity.support.snapshot

import entity.support.toUI
import entity.support.ui.toUIJIFile
import org.welvitra.diary.core.data.Repositories

suspend fun List<OnTimelineMediaSnapshot>.toUI(repositories: Repositories): List<UIOnTimelineMediaSnapshot> {
    val uiList = mutableListOf<UIOnTimelineMediaSnapshot>()
    forEach {
        // Skips entries whose file lookup or UI conversion returns null, so the output may be
        // shorter than the input.
        repositories.jiFiles.getItem(it.media)?.let { file ->
            file.toUIJIFile(repositories)?.let { media ->
                val container = it.container.toUI(repositories)
                uiList.add(UIOnTimelineMediaSnapshot(media, container))
            }
        }
    }
    return uiList
}
