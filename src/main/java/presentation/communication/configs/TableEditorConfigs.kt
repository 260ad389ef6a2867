/*
 * Holds one SENodeLocation and, unlike the other configs, carries no @Serializable annotation.
 */
package presentation.communication.configs

import value.SENodeLocation

data class TableEditorConfigs(
    val location: SENodeLocation,
)
