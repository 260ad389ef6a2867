/*
 * User event with no fields; being an object, every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object DoneGettingStartedVideoEvent : UserEvent()
