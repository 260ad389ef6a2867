/*
 * Event asking to load photos for the given entries query spec.
 */
package org.welvitra.diary.appcore.presentation.feature.photos

import org.welvitra.diary.core.data.repository.QuerySpec

data class QueryEvent(val entriesQuerySpec: QuerySpec): PhotosEvent()
