/*
 * Photos-screen event that carries a new entries query spec.
 */
package org.welvitra.diary.core.presentation.screen.photos

import org.welvitra.diary.core.data.repository.QuerySpec

data class QueryEvent(val entriesQuerySpec: QuerySpec) : PhotosEvent()
