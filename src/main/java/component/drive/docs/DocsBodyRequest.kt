/*
 * Holds one body request with optional text-insert and inline-image-insert parts, each null unless
 * set.
 */
package component.drive.docs

import kotlinx.serialization.Serializable

@Serializable
data class DocsBodyRequest(
    val insertText: DocsInsertTextRequest? = null,
    val insertInlineImage: DocsInsertInlineImageRequest? = null
)
