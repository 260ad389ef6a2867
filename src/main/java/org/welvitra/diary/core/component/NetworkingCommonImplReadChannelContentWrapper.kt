/*
 * Presents an existing OutgoingContent as read-channel content under a different content type,
 * copying its length and headers at construction. Both readFrom overloads cast the delegate, so it
 * must be ReadChannelContent or a ClassCastException is thrown when the body is read.
 */
package org.welvitra.diary.core.component

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import kotlin.ranges.LongRange

class NetworkingCommonImplReadChannelContentWrapper internal constructor(
    contentType: ContentType,
    private val delegate: OutgoingContent,
) : OutgoingContent.ReadChannelContent() {
    override val contentType: ContentType = contentType
    override val contentLength: Long? = delegate.contentLength
    override val headers: Headers = delegate.headers

    override fun readFrom(): ByteReadChannel = (delegate as OutgoingContent.ReadChannelContent).readFrom()

    /**
     * The range is forwarded untouched, so partial reads follow whatever the delegate supports.
     */
    override fun readFrom(range: LongRange): ByteReadChannel = (delegate as OutgoingContent.ReadChannelContent).readFrom(range)
}
