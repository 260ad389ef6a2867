/*
 * Pairs whiteboard element data with a template element id and an optional title.
 */
package entity.support.whiteboard

data class WhiteboardTemplateElement(
    val templateElementId: String,
    val elementData: WhiteboardElementData,
    val title: String? = null,
)
