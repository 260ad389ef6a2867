/*
 * Converts a ViewControllerId into its serializable form by copying both fields.
 */
package serializable

import presentation.communication.ViewControllerId

fun ViewControllerId.toSerializable(): ViewControllerIdSerializable = ViewControllerIdSerializable(viewType, differentiator)
