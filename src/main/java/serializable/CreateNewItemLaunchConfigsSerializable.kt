/*
 * Mirrors CreateNewItemLaunchConfigs in a form kotlinx.serialization can handle. stringify writes
 * it to a JSON string through the shared JSON component, and toCreateNewItemLaunchConfigs converts
 * it back, nested info included.
 */
package serializable

import data.CreateNewItemLaunchConfigs
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.logException

@Serializable
data class CreateNewItemLaunchConfigsSerializable(
        val newItemInfo: NewItemInfoSerializable? = null,
        val isPlannerTab: Boolean = false
) {

    companion object {

    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Any Throwable raised while building the result, including from the nested toNewItemInfo
     * call, is logged and returns null instead of propagating.
     */
    fun toCreateNewItemLaunchConfigs(): CreateNewItemLaunchConfigs? {
        try {
            return CreateNewItemLaunchConfigs (
                    newItemInfo = newItemInfo?.toNewItemInfo(),
                    isPlannerTab = isPlannerTab
            )
        } catch (e: Throwable) {
            logException(e)
            return null
        }
    }
}
