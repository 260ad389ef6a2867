/*
 * Render-data ids for outline nodes: either a plain node, or a mirror that records its original id
 * and the chain of mirror roots above it.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUIOutlineNodeId(open val id: String) {
    data class Node(override val id: String) : RDUIOutlineNodeId(id)
    sealed class Mirror(override val id: String, open val original: String, open val parentMirrorPath: List<Root>) : RDUIOutlineNodeId(id) {
        data class Child(override val id: String, override val parentMirrorPath: List<Root>, override val original: String) : Mirror(id, original, parentMirrorPath) {
            init {
                // A mirror child must use its original's id as its own.
                require(id == original)
            }
        }
        data class Root(override val id: String, override val original: String, override val parentMirrorPath: List<Root>) : Mirror(id, original, parentMirrorPath)
    }
}
