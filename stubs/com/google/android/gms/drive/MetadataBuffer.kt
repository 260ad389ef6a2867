// Stand-in for Play services Drive's com.google.android.gms.drive.MetadataBuffer (play-services-drive is not served).
package com.google.android.gms.drive

/** The metadata a query returned; [release] drops it. */
class MetadataBuffer internal constructor(items: List<Metadata>) : Iterable<Metadata> {
    private var items: List<Metadata> = items

    override fun iterator(): Iterator<Metadata> = items.iterator()

    fun release() {
        items = emptyList()
    }
}
