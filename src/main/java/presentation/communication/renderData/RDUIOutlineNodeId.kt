package presentation.communication.renderData

import value.UIOutlineNodeId

fun UIOutlineNodeId.toRD(): RDUIOutlineNodeId {
    // Child takes original last, while Root takes it second.
    return when (this) {
        is UIOutlineNodeId.Mirror.Child -> RDUIOutlineNodeId.Mirror.Child(this.id, this.parentMirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root }, this.original)

        is UIOutlineNodeId.Mirror.Root -> RDUIOutlineNodeId.Mirror.Root(this.id, this.original, this.parentMirrorPath.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root })

        is UIOutlineNodeId.Node -> RDUIOutlineNodeId.Node(this.id)
    }
}
