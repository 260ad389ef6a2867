/*
 * Holds a section path as section items; the list must be non-empty.
 */
package ui

import entity.Embedding
import entity.support.UIItem

data class UISectionPath(
        val sections: List<UIItem<Embedding.SubtaskNode.Section>>
) {
    init {
        require(sections.isNotEmpty())
    }
}
