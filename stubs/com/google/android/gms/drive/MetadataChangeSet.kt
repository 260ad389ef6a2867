// Stand-in for Play services Drive's com.google.android.gms.drive.MetadataChangeSet (play-services-drive is not served).
package com.google.android.gms.drive

/** Metadata to set on a file; null leaves a value as it is. */
class MetadataChangeSet internal constructor(val title: String?, val mimeType: String?, val pinned: Boolean?) {

    class Builder {
        private var title: String? = null
        private var mimeType: String? = null
        private var pinned: Boolean? = null

        fun setTitle(title: String): Builder = apply { this.title = title }
        fun setMimeType(mimeType: String): Builder = apply { this.mimeType = mimeType }
        fun setPinned(pinned: Boolean): Builder = apply { this.pinned = pinned }
        fun build(): MetadataChangeSet = MetadataChangeSet(title, mimeType, pinned)
    }
}
