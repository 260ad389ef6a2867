// Stand-in for Play services Drive's com.google.android.gms.drive.query.SearchableField (play-services-drive is not served).
package com.google.android.gms.drive.query

/** A metadata field that queries can test, holding values of type T. */
class SearchableMetadataField<T> internal constructor(val name: String)

object SearchableField {
    @JvmField
    val TITLE = SearchableMetadataField<String>("title")
}
