/*
 * Converts domain outline node ids into a serializable mirror hierarchy. toRD maps each case onto
 * its RD counterpart and recursively converts every parentMirrorPath entry. A plain Node carries
 * only an id. Mirror variants also carry the original and the chain of mirror roots above them.
 */
package presentation.communication.renderData

import value.UIOutlineNodeId
import kotlinx.serialization.Serializable

fun UIOutlineNodeId.toRD(): RDUIOutlineNodeId {
    return when (this) {
        is UIOutlineNodeId.Mirror.Child -> RDUIOutlineNodeId.Mirror.Child(this.id, this.parentMirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root }, this.original)

        is UIOutlineNodeId.Mirror.Root -> RDUIOutlineNodeId.Mirror.Root(this.id, this.original, this.parentMirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root })

        is UIOutlineNodeId.Node -> RDUIOutlineNodeId.Node(this.id)
    }
}

@Serializable
sealed class RDUIOutlineNodeId {
    abstract val id: String

    @Serializable
    data class Node(
        override val id: String
    ) : RDUIOutlineNodeId()

    @Serializable
    sealed class Mirror : RDUIOutlineNodeId() {
        abstract val original: String
        abstract val parentMirrorPath: List<Root>

        @Serializable
        data class Root(
            override val id: String,
            override val original: String,
            override val parentMirrorPath: List<Root>
        ): Mirror()

        @Serializable
        data class Child(
            override val id: String,
            override val parentMirrorPath: List<Root>,
            override val original: String
        ): Mirror() {
            init {
                // A Child's id must equal its original; id "a" with original "b" throws
                // IllegalArgumentException at construction.
                require(id == original)
            }
        }
    }
}
