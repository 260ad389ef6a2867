package operation.whiteboard

import entity.Embedding

/**
 * How many levels deep groups may nest, a group of plain elements being one level; a grouping that
 * would nest deeper is refused (GroupElements.DepthExceeded). The number is this build's choice.
 */
const val MAX_GROUP_DEPTH = 5

/**
 * The levels of groups from the top of the board down to the deepest element once [memberIds]
 * become one new group inside [parentGroupId] (null: on the board itself): the new group's
 * ancestors, the new group, and the groups nested in its members.
 */
fun groupDepthAfterGrouping(
    elements: List<Embedding.WhiteboardElement>,
    memberIds: Collection<String>,
    parentGroupId: String?
): Int {
    val byId = elements.associateBy { it.id }
    val membersByGroup = elements.groupBy { it.groupId }
    // A group's own levels; a group met again on its own path (a cycle) counts no further.
    fun levels(id: String, path: Set<String>): Int =
        if (byId[id] !is Embedding.WhiteboardElement.Group || id in path) 0
        else 1 + (membersByGroup[id].orEmpty().maxOfOrNull { levels(it.id, path + id) } ?: 0)
    var ancestors = 0
    var parent = parentGroupId
    val seen = mutableSetOf<String>()
    while (parent != null && seen.add(parent)) {
        ancestors++
        parent = byId[parent]?.groupId
    }
    return ancestors + 1 + (memberIds.maxOfOrNull { levels(it, emptySet()) } ?: 0)
}
