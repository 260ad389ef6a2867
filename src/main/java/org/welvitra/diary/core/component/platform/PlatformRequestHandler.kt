/*
 * Runs a PlatformRequest and delivers its result later as a Reaktive Single.
 */
package org.welvitra.diary.core.component.platform

import com.badoo.reaktive.single.Single

interface PlatformRequestHandler {
    fun request(request: PlatformRequest): Single<PlatformRequestResult>
}
