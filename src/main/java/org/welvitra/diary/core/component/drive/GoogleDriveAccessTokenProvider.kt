/*
 * Contract for supplying a Drive access token asynchronously; debug info defaults to a fixed
 * placeholder.
 */
package org.welvitra.diary.core.component.drive

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf

interface GoogleDriveAccessTokenProvider {
    fun getAccessToken(): Single<String>

    fun getDebugInfo(): Single<String> {
        return singleOf("Not implemented")
    }
}
