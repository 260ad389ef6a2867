// Stand-in for Play services Drive's com.google.android.gms.drive.query.Filters (play-services-drive is not served).
package com.google.android.gms.drive.query

object Filters {
    /** Matches files whose [field] equals [value]. */
    @JvmStatic
    fun <T> eq(field: SearchableMetadataField<T>, value: T): Filter = Equals(field, value)

    private class Equals<T>(val field: SearchableMetadataField<T>, val value: T) : Filter {
        override fun toString(): String = "${field.name} = $value"
    }
}
