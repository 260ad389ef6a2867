/*
 * The single, stateless, serializable event that asks the simple entity editor to delete its
 * entity.
 */
package org.welvitra.diary.core.presentation.screen.editEntitySimple

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent: EditEntitySimpleEvent()
