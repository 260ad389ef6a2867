// Stand-in for Play services Drive's com.google.android.gms.drive.query.Query (play-services-drive is not served).
package com.google.android.gms.drive.query

/** A query on file metadata: files matching all [filters]. */
class Query internal constructor(val filters: List<Filter>) {

    class Builder {
        private val filters = ArrayList<Filter>()

        fun addFilter(filter: Filter): Builder = apply { filters += filter }
        fun build(): Query = Query(filters.toList())
    }
}
