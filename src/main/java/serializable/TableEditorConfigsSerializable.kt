/*
 * Serializable mirror of TableEditorConfigs that carries only its node location and can convert
 * back or into JSON.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.communication.configs.TableEditorConfigs

@Serializable
data class TableEditorConfigsSerializable(
    val location: SENodeLocationSerializable
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toTableEditorConfigs() = TableEditorConfigs(
        location = location.toSENodeLocation()
    )
}
