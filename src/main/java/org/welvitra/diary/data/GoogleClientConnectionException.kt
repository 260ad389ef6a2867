/*
 * Throwable carrying the ConnectionResult and whether it has a resolution, for callers to inspect.
 */
package org.welvitra.diary.data

import com.google.android.gms.common.ConnectionResult

class GoogleClientConnectionException(message: String, val hasResolution: Boolean, val result: ConnectionResult) : Throwable(message)
