/*
 * A throwable whose message reads "api: X, info: Y", where info may print as null.
 */
package org.welvitra.diary.appcore.component.sync

data class ExceededApiRateLimitException(val api: String, val info: String?) : Throwable(message = "api: $api, info: $info")
