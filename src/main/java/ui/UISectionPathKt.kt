/*
 * Converts section paths between id lists and loaded section items by climbing parent links from a
 * starting id.
 */
package ui

import entity.Embedding
import entity.support.UIItem
import entity.support.toUIItem
import org.welvitra.diary.core.data.Repositories
import value.SectionPath

val UISectionPath.toCore: SectionPath
    get() = SectionPath(sections.map { it.item.id })

suspend fun String.toUISectionPath(repositories: Repositories): UISectionPath? {
    var currentId: String = this
    val toReturn = mutableListOf<UIItem<Embedding.SubtaskNode.Section>>()
    // Visited ids, so a cycle in the parent chain ends the walk
    val path = mutableSetOf<String>()
    while (path.add(currentId)) {
        val embedding = repositories.embeddings.getItem(currentId)
        if (embedding == null || embedding !is Embedding.SubtaskNode.Section) break
        // Prepending keeps the topmost section first: starting from C, whose parent is B with a
        // non-section above B, this yields [B, C].
        toReturn.add(0, embedding.toUIItem())
        currentId = embedding.parent.entity.id
    }
    // An empty walk gives null, because UISectionPath requires at least one section.
    return if (toReturn.isEmpty()) null else UISectionPath(toReturn)
}
