/*
 * Draws one 100 dp rounded thumbnail tile for a shared device file in a lazy list, looked up by
 * index in the list given at construction. Only files backed by an Android content URI or a local
 * file are drawn, and other providers emit nothing. A background coroutine, keyed by the URI
 * string or the absolute path, decides whether the file is a video. It then grabs a video frame or
 * decodes an image and publishes the bitmap with the video flag as Compose state. Until that state
 * arrives, or when loading fails, the tile shows a surface-variant placeholder, and a play icon is
 * overlaid whenever the video flag is true.
 */
package app.ixbetro.ui.popup

import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.data.FileProvider

class ShareToAppItemContent(private val items: List<DeviceFileInfo>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing the list throws if index is outside its bounds, so callers must pass indices
        // taken from this same list.
        val item = items[index]
        val provider = item.fileProvider

        // Returning here emits nothing for this index, so such items produce no tile at all.
        if (provider !is FileProvider.AndroidUri && provider !is FileProvider.LocalFile) {
            return
        }

        val context = LocalContext.current
        // This key restarts the loader only when the URI or path changes, so recompositions for
        // the same file reuse the loaded result.
        val cacheKey = when (provider) {
            is FileProvider.AndroidUri -> provider.uri
            is FileProvider.LocalFile -> provider.file.absolutePath
            else -> ""
        }

        // Loads a thumbnail and whether the item is a video, off the main thread
        val bitmapResult by produceState<Pair<ImageBitmap?, Boolean>>(initialValue = null to false, key1 = cacheKey) {
            value = withContext(Dispatchers.IO) {
                try {
                    when (provider) {
                        is FileProvider.AndroidUri -> {
                            val imageUri = Uri.parse(provider.uri)
                            val mimeType = context.contentResolver.getType(imageUri)
                            // The type comes from the content resolver, and a null type counts as
                            // not a video, so the URI goes down the image path.
                            val isVideo = mimeType?.startsWith("video/") == true

                            val bitmap = if (isVideo) {
                                val retriever = MediaMetadataRetriever()
                                try {
                                    retriever.setDataSource(context, imageUri)
                                    // Asks for the sync frame nearest the start, scaled to fit
                                    // within 512 by 512, and falls back to getFrameAtTime with
                                    // default arguments when that returns null.
                                    val frame = retriever.getScaledFrameAtTime(
                                        0L,
                                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                                        512,
                                        512
                                    ) ?: retriever.getFrameAtTime()
                                    frame?.asImageBitmap()
                                } finally {
                                    // Done in finally so the retriever is released even when
                                    // setDataSource or frame extraction throws.
                                    retriever.release()
                                }
                            } else {
                                decodeSampledImageBitmapFromUri(context, imageUri)
                            }
                            bitmap to isVideo
                        }
                        is FileProvider.LocalFile -> {
                            val target = provider.file
                            // Local files are classed by extension instead, so "MOV" lowercases to
                            // "mov" and matches, while a null extension gives false and is decoded
                            // as an image.
                            val isVideoExt = item.extension?.lowercase() in setOf("mp4", "mov", "mkv", "webm", "3gp", "avi")
                            
                            val bitmap = if (isVideoExt) {
                                val retriever = MediaMetadataRetriever()
                                try {
                                    retriever.setDataSource(target.absolutePath)
                                    val frame = retriever.getScaledFrameAtTime(
                                        0L,
                                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                                        512,
                                        512
                                    ) ?: retriever.getFrameAtTime()
                                    frame?.asImageBitmap()
                                } finally {
                                    retriever.release()
                                }
                            } else {
                                decodeSampledImageBitmapFromFile(target.absolutePath)
                            }
                            bitmap to isVideoExt
                        }
                        else -> null to false
                    }
                } catch (e: Throwable) {
                    // Any failure, including decode or retriever errors, becomes no bitmap and no
                    // video flag, which draws the placeholder without a play icon.
                    null to false
                }
            }
        }

        // Before loading finishes this holds the initial null to false, so the first composition
        // draws the placeholder.
        val (imageBitmap, isVideo) = bitmapResult
        val tileModifier = Modifier
            .size(100.dp)
            .clip(RoundedCornerShape(12.dp))

        Box(contentAlignment = Alignment.Center) {
            if (imageBitmap != null) {
                Image(
                    bitmap = imageBitmap,
                    contentDescription = "Shared media",
                    modifier = tileModifier,
                    contentScale = ContentScale.Crop
                )
            } else {
                Box(
                    modifier = tileModifier
                        .background(MaterialTheme.colorScheme.surfaceVariant)
                )
            }
            // The icon is emitted after the image in a centered Box, so it sits centered on top of
            // the tile.
            if (isVideo) {
                Icon(
                    imageVector = Icons.Default.PlayArrow,
                    contentDescription = "Video indicator",
                    tint = Color.White.copy(alpha = 0.8f),
                    modifier = Modifier.size(40.dp)
                )
            }
        }
    }
}
