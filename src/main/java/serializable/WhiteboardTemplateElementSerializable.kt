/*
 * Holds a whiteboard template element in serializable form and rebuilds the entity from it, nested
 * element data included.
 */
package serializable

import entity.support.whiteboard.WhiteboardTemplateElement
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class WhiteboardTemplateElementSerializable(
        val templateElementId: String,
        val elementData: WhiteboardElementDataSerializable,
        val title: String? = null
){
    fun toWhiteboardTemplateElement(): WhiteboardTemplateElement? {
        return try {
            WhiteboardTemplateElement(
                    templateElementId = templateElementId,
                    elementData = elementData.toWhiteboardElementData(),
                    title = title
            )
        } catch (e: Throwable) {
            // Any Throwable thrown while rebuilding, including from the nested data, is logged and
            // the element becomes null.
            logException(e)
            null
        }
    }
}
