/*
 * Presents an existing OutgoingContent as byte-array content under a different content type. The
 * length and headers are copied from the delegate at construction, and bytes() casts the delegate,
 * so it must itself be ByteArrayContent.
 */
package org.welvitra.diary.core.component

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.content.OutgoingContent

class NetworkingCommonImplByteArrayContentWrapper internal constructor(
    contentType: ContentType,
    private val delegate: OutgoingContent,
) : OutgoingContent.ByteArrayContent() {
    override val contentType: ContentType = contentType
    override val contentLength: Long? = delegate.contentLength
    override val headers: Headers = delegate.headers

    override fun bytes(): ByteArray = (delegate as OutgoingContent.ByteArrayContent).bytes()
}
