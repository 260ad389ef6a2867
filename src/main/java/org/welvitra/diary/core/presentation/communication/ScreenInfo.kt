/*
 * Describes a screen by its type, preference editor and arguments, and flattens all three into one
 * map.
 */
package org.welvitra.diary.core.presentation.communication

import app.ixbetro.ixbetro.communication.toUIElementsMap
import org.welvitra.diary.core.component.PreferenceEditor

data class ScreenInfo (
        val type: String,
        val preferenceEditor: PreferenceEditor,
        var arguments: Map<String, Any> = mapOf()
){

    fun toMap(): Map<String, Any?> {
        val map = preferenceEditor.toUIElementsMap().toMutableMap()
        // These keys are written after the editor's entries are copied, so they replace any
        // entries with the same names.
        map["type"] = type
        map["arguments"] = arguments
        return map
    }
}
