/*
 * User event asking for debug info to be sent; as an object, it carries no data.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object SendDebugInfoEvent: UserEvent()
