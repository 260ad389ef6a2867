/*
 * Serializable organize event singleton with no data; as a plain object it has no generated
 * toString.
 */
package org.welvitra.diary.core.presentation.screen.organize

import kotlinx.serialization.Serializable

@Serializable
object LoadMoreEvent: OrganizeEvent()
