/*
 * Presents an existing OutgoingContent as write-channel content under a different content type,
 * copying its length and headers at construction.
 */
package org.welvitra.diary.core.component

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteWriteChannel

class NetworkingCommonImplWriteChannelContentWrapper internal constructor(
    contentType: ContentType,
    private val delegate: OutgoingContent,
) : OutgoingContent.WriteChannelContent() {
    override val contentType: ContentType = contentType
    override val contentLength: Long? = delegate.contentLength
    override val headers: Headers = delegate.headers

    /**
     * The delegate writes straight into the given channel, and no buffering happens here. The cast
     * means the delegate must be WriteChannelContent.
     */
    override suspend fun writeTo(channel: ByteWriteChannel) {
        (delegate as OutgoingContent.WriteChannelContent).writeTo(channel)
    }
}
