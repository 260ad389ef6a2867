/*
 * Identifies outline nodes as either plain nodes or mirrors, where each mirror carries the id it
 * mirrors and the chain of enclosing root mirrors.
 */
package value

import entity.HasId

sealed class UIOutlineNodeId(override val id: String) : HasId {
    data class Node(override val id: String) : UIOutlineNodeId(id)
    /**
     * Subclasses redeclare these as data-class properties, so their equality and copy include
     * them.
     */
    sealed class Mirror(
        override val id: String,
        open val original: String,
        open val parentMirrorPath: List<Root>,
    ) : UIOutlineNodeId(id) {
        /**
         * Only Root values can make up a parentMirrorPath.
         */
        data class Root(
            override val id: String,
            override val original: String,
            override val parentMirrorPath: List<Root>,
        ) : Mirror(id, original, parentMirrorPath)

        // A child mirror uses its own id as its original.
        data class Child(
            override val id: String,
            override val parentMirrorPath: List<Root>,
        ) : Mirror(id, id, parentMirrorPath)
    }
}
