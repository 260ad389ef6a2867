/*
 * Declares a serializable UserEvent singleton that holds no data of its own.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object ReindexAllEvent : UserEvent()
