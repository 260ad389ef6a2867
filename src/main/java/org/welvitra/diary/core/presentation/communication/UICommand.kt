/*
 * Models commands sent to a view; each command carries the id of the view it targets.
 */
package org.welvitra.diary.core.presentation.communication

sealed class UICommand(open val viewId: String) {

    data class Navigate(override val viewId: String, val navigateCommand: NavigateCommand): UICommand(viewId){
        /**
         * Flattens the navigate command into a map with screenType and params keys.
         */
        fun getCommandMap() = navigateCommand.run { mapOf("screenType" to screenType, "params" to params) }
    }

    data class Finish(override val viewId: String) : UICommand(viewId)

    data class Render(override val viewId: String, val params: Map<String, Any?>) : UICommand(viewId)

}
