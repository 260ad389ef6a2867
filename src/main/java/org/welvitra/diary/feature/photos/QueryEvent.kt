/*
 * Event carrying the query spec that starts a timeline photo load.
 */
package org.welvitra.diary.feature.photos

import org.welvitra.diary.appcore.data.repository.base.QuerySpec

data class QueryEvent(val entriesQuerySpec: QuerySpec): PhotosEvent()
