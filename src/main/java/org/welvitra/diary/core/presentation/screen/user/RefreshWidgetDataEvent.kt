/*
 * A serializable, payload-free UserEvent singleton: every reference is one object.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
object RefreshWidgetDataEvent : UserEvent()
