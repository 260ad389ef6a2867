// Stand-in for Play services Drive's com.google.android.gms.drive.query.Filter (play-services-drive is not served).
package com.google.android.gms.drive.query

/** A condition on file metadata; made by [Filters]. */
interface Filter
