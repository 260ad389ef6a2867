/*
 * Builds the serializable form of a ViewControllerInfo; a null parent stays null.
 */
package serializable

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

fun ViewControllerInfo.toSerializable(): ViewControllerInfoSerializable = ViewControllerInfoSerializable(id.toSerializable(), parent?.toSerializable(), params)
