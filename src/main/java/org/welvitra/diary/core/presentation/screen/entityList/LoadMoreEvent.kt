/*
 * Serializable EntityListEvent singleton that carries no data.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import kotlinx.serialization.Serializable

@Serializable
object LoadMoreEvent: EntityListEvent()
