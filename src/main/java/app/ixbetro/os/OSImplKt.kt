/*
 * Gets result URIs from an Intent, preferring its clip data over its data URI, and maps media
 * types to wildcard MIME types.
 */
package app.ixbetro.os

import android.content.ClipData
import android.content.Intent
import android.net.Uri

import entity.support.MediaType

fun Intent.getResultUris(): List<Uri> {
    // Clip items without a URI are dropped, so a clip with no URIs gives an empty list, not the
    // data fallback.
    val result = if (clipData != null) clipData!!.getItems() else null
    return if (result != null) {
        result.map { it.uri }
    } else {
        listOfNotNull(data)
    }
}

/**
 * only items that have a uri
 */
fun ClipData.getItems(): List<ClipData.Item> {
    return (0 until itemCount).map { getItemAt(it) }.filter { it.uri != null }
}

fun MediaType.getMimeType(): String {
    return when (this) {
        MediaType.Photo -> "image/*"
        MediaType.Video -> "video/*"
    }
}
