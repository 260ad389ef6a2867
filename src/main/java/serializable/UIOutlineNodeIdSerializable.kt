/*
 * Stores an outline node id as a flat serializable record with an integer type tag, and can
 * rebuild the typed id or write the record as JSON text.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.UIOutlineNodeId

@Serializable
data class UIOutlineNodeIdSerializable(val type: Int,
                                       val id: String,
                                       val original: String? = null,
                                       val parentMirrorPath: List<UIOutlineNodeIdSerializable>? = listOf()) {
    /**
     * Tags 1 and 2 need parentMirrorPath, and tag 1 also needs original. A null there throws at
     * the non-null assertion, and each path entry must decode to a Root or the cast throws.
     */
    fun toUIOutlineNodeId(): UIOutlineNodeId = when (type) {
        UIOutlineNodeId.Node::class.intValue -> UIOutlineNodeId.Node(id)
        UIOutlineNodeId.Mirror.Root::class.intValue -> UIOutlineNodeId.Mirror.Root(id, original!!, parentMirrorPath!!.map { it.toUIOutlineNodeId() as UIOutlineNodeId.Mirror.Root })
        UIOutlineNodeId.Mirror.Child::class.intValue -> UIOutlineNodeId.Mirror.Child(id, parentMirrorPath!!.map { it.toUIOutlineNodeId() as UIOutlineNodeId.Mirror.Root })
        else -> throw IllegalArgumentException("UIOutlineNodeIdSerializable toUIOutlineNodeId with type $type")
    }

    fun stringify(): String = JSON.stringify(serializer(), this)
}
