/*
 * Converts domain outline view settings into their serializable render-data form by calling toRD
 * on each node id.
 */
@file:JvmName("RDOutlineViewSettingsKt")

package presentation.communication.renderData

import value.OutlineViewSettings

fun OutlineViewSettings.toRD(): RDOutlineViewSettings {
    return RDOutlineViewSettings(
        focusedPaths = focusedPaths.mapKeys { it.key.toRD() as RDUIOutlineNodeId.Node }
            .mapValues { it.value.toRD() },
        fadedNodes = fadedNodes.mapKeys { it.key.toRD() },
        expandedNodes = expandedNodes.map { it.toRD() }
    )
}
