/*
 * Maps a UIOutlineNodeId to its render-data form, converting a mirror's parent path entry by
 * entry.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import value.UIOutlineNodeId

fun UIOutlineNodeId.toRD(): RDUIOutlineNodeId = when (this) {
    is UIOutlineNodeId.Node -> RDUIOutlineNodeId.Node(id)
    is UIOutlineNodeId.Mirror.Root -> RDUIOutlineNodeId.Mirror.Root(id, original, parentMirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root })
    is UIOutlineNodeId.Mirror.Child -> RDUIOutlineNodeId.Mirror.Child(id, parentMirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root }, original)
}
