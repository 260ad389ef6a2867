/*
 * Builds the serializable copy of a whiteboard template element, converting its nested element
 * data with its own toSerializable.
 */
package serializable

import entity.support.whiteboard.WhiteboardTemplateElement

fun WhiteboardTemplateElement.toSerializable(): WhiteboardTemplateElementSerializable {
    return WhiteboardTemplateElementSerializable(
            templateElementId = this.templateElementId,
            elementData = this.elementData.toSerializable(),
            title = title
    )
}
