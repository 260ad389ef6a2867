/*
 * Converts TableEditorConfigs into its serializable mirror by converting only the location.
 */
package serializable

import presentation.communication.configs.TableEditorConfigs

fun TableEditorConfigs.toSerializable() = TableEditorConfigsSerializable(
    location = location.toSerializable()
)
