package app.ixbetro.ui.popup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import app.ixbetro.component.toDeviceFileInfo
import app.ixbetro.extensionFunction.UriHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.getToTranslate
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.popupDialog.RDPopupDialogState
import org.welvitra.diary.core.presentation.screen.popupDialog.toRD
import presentation.screen.popupDialog.PopupDialogHelper
import presentation.support.PopupDialogConfig
import serializable.PopupDialogConfigSerializable

/**
 * Hosts a single popup flow described by a [PopupDialogConfig]. The config
 * comes either from the serialized `configs` extra or, for shares from other
 * apps, is built as a [PopupDialogConfig.ShareToApp] from the intent.
 *
 *  - [resolveAndCopy] eager-copies content:// URIs into [cacheDir] via
 *    [UriHelper.getFileFromUri], so the saved entity references a stable
 *    `LocalFile`.
 *  - A pending-temp-files list on the activity cleans up the eager copies on
 *    dismiss unless ownership was transferred via [markTempFilesTransferred].
 *  - [onCreate] sweeps any leftover `popup_share_*` files older than 5 min as
 *    a safety net.
 */
class PopupDialogActivity : ComponentActivity() {

    private var helper: PopupDialogHelper? = null
    private var config: PopupDialogConfig? = null

    // Temp files that we eager-copied so the saved entity has a stable `LocalFile`.
    // Cleaned up on dismiss unless ownership was transferred to the save flow.
    private val tempFilesToCleanIfDismissed = mutableListOf<File>()
    private var tempFilesOwnershipTransferred = false

    // Track the in-flight bootstrap coroutine so onNewIntent can cancel it
    // when a new intent arrives before the previous share resolved.
    private var bootstrapJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Sweep stale temp files left behind by a previous dialog whose
        // cleanup didn't run.
        lifecycleScope.launch(Dispatchers.IO) { runCatching { sweepStaleTempFiles() } }
        // Render a loading placeholder first; once config + URIs resolve we
        // swap to the real dialog via setupRendering.
        renderLoading()
        bootstrapFromIntent()
    }

    // Re-entry with a new intent: tear down the prior dialog flow, restore the
    // loading placeholder and rebuild from the new intent.
    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Cancel the pending bootstrap before clearing state, so a late share result cannot set
        // config and helper for the old intent.
        bootstrapJob?.cancel()
        bootstrapJob = null
        config = null
        helper?.cleanUp()
        helper = null
        // The new flow starts with no transferred ownership. The cleanup below deletes every
        // tracked copy from the previous flow.
        tempFilesOwnershipTransferred = false
        cleanupTempFiles()
        renderLoading()
        bootstrapFromIntent()
    }

    override fun onDestroy() {
        // Once markTempFilesTransferred has run, the copies belong to the save flow and are kept.
        if (!tempFilesOwnershipTransferred) {
            cleanupTempFiles()
        }
        super.onDestroy()
    }

    /**
     * Hands the eager copies to the save flow: they are no longer tracked here, so no later
     * cleanup deletes them. While the flag is set, onDestroy also skips the cleanup. onNewIntent
     * resets the flag.
     */
    fun markTempFilesTransferred() {
        synchronized(tempFilesToCleanIfDismissed) { tempFilesToCleanIfDismissed.clear() }
        tempFilesOwnershipTransferred = true
    }

    override fun finish() {
        loge { "PopupDialogActivity: finish called" }
        // Only the helper is released here. Temp files are handled in onDestroy according to
        // ownership.
        helper?.cleanUp()
        super.finish()
    }

    private fun renderLoading() {
        setContent {
            // Placeholder shown until bootstrap finishes.
            CircularProgressIndicator()
        }
    }

    private fun bootstrapFromIntent() {
        // An explicit `configs` extra takes precedence.
        val rawConfig = intent.getStringExtra("configs")
        // The parsed config wins over any share data on the same intent.
        val explicitConfig = rawConfig?.let {
            parse(PopupDialogConfigSerializable.serializer(), it).toPopupDialogConfig()
        }

        // Without an explicit config, anything other than a deliberate
        // AddToInbox launch is treated as a share from another app.
        if (explicitConfig == null && intent.action != ACTION_ADD_TO_INBOX) {
            val uris = collectSharedUris(intent)
            loge { "PopupDialogActivity: bootstrap action=${intent.action} type=${intent.type} uris=${uris.size}" }
            // Runs before the copy starts. takePersistableUriPermission throws SecurityException
            // when the sender offered no persistable grant, and runCatching ignores that.
            tryTakePersistableReadPermissions(uris)
            // The job is stored so onNewIntent can cancel it. The return below keeps the
            // synchronous path from also building a helper.
            bootstrapJob = lifecycleScope.launch {
                val built = buildShareConfig(uris, intent.getStringExtra(Intent.EXTRA_TEXT))
                if (built == null) {
                    Toast.makeText(
                        this@PopupDialogActivity,
                        "Could not read shared file".getToTranslate(),
                        Toast.LENGTH_SHORT,
                    ).show()
                    logException(
                        IllegalStateException(
                            "PopupDialogActivity: no usable shared payload, " +
                                "action=${intent.action} type=${intent.type}",
                        ),
                    )
                    // finish also runs helper cleanup. With the helper still null here, nothing is
                    // left to release.
                    finish()
                    return@launch
                }
                config = built
                helper = PopupDialogHelper(built).also { it.setup() }
                setupRendering()
            }
            return
        }

        // Reached for an explicit config, or for ACTION_ADD_TO_INBOX with no `configs` extra.
        val finalConfig = explicitConfig ?: PopupDialogConfig.AddToInbox
        config = finalConfig
        helper = PopupDialogHelper(finalConfig).also { it.setup() }
        setupRendering()
    }

    /**
     * Convert the shared URIs and text into a [PopupDialogConfig.ShareToApp].
     * Returns null when no file could be resolved so the caller can fall back
     * to a toast + finish.
     */
    private suspend fun buildShareConfig(
        uris: List<Uri>,
        extraText: String?,
    ): PopupDialogConfig? = coroutineScope {
        if (uris.isEmpty()) return@coroutineScope null

        // Each URI gets its own async on the IO dispatcher, off the main thread, for the blocking
        // reads and copies. Awaiting the deferreds in list order keeps the files in the order they
        // were shared. For example, 3 URIs with the second failing give the first and third files.
        val deferreds = uris.map { uri -> async(Dispatchers.IO) { resolveAndCopy(uri) } }
        val files = deferreds.mapNotNull { it.await() }

        // Null only when every URI failed. One usable file is enough to show the dialog.
        if (files.isEmpty()) return@coroutineScope null

        // Blank text such as "  " becomes null, so only real text reaches the config.
        val textContent = extraText?.takeIf { it.isNotBlank() }

        PopupDialogConfig.ShareToApp(
            text = textContent,
            files = files,
        )
    }

    /**
     * Parse one URI into a [DeviceFileInfo] and, if it's an Android URI,
     * eager-copy the resource to [cacheDir] so downstream consumers can always
     * read from a stable `LocalFile`. Returns null on any failure.
     */
    private fun resolveAndCopy(uri: Uri): DeviceFileInfo? {
        val info = uri.toDeviceFileInfo().getOrNull() ?: run {
            loge { "PopupDialogActivity: toDeviceFileInfo failed for $uri" }
            return null
        }

        // Only Android URIs are copied; the temp file is recorded so it can be
        // cleaned up if the user dismisses before the save flow consumes it.
        if (info.fileProvider !is org.welvitra.diary.core.data.FileProvider.AndroidUri) {
            return info
        }

        val copied = UriHelper.getFileFromUri(this, uri, "popup_share_") ?: run {
            loge { "PopupDialogActivity: eager-copy failed for $uri" }
            return null
        }

        // Additions are locked against cleanupTempFiles, which clears the same list.
        synchronized(tempFilesToCleanIfDismissed) {
            tempFilesToCleanIfDismissed.add(copied.tempFile)
        }

        return info.copy(
            fileProvider = org.welvitra.diary.core.data.FileProvider.LocalFile(copied.tempFile),
        )
    }

    private fun setupRendering() {
        // Requires helper and config to be set first. Both bootstrap paths assign them before
        // calling this.
        val h = checkNotNull(helper)
        val cfg = checkNotNull(config)
        // Without a view controller the flow is empty, so state stays at its initial value.
        val flow: Flow<RDPopupDialogState> =
            h.viewController?.viewStateSJ?.map { it.toRD() } ?: emptyFlow()

        setContent {
            val colorScheme = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()

            val state by flow.collectAsState(RDPopupDialogState(false, false, null))

            MaterialTheme(colorScheme = colorScheme) {
                Surface(
                    modifier = Modifier
                        .imePadding()
                        .widthIn(min = 400.dp, max = 500.dp),
                    shape = RoundedCornerShape(24.dp),
                    color = MaterialTheme.colorScheme.surface,
                ) {
                    // Each config type maps to its own composable. ShareToApp is the only one that
                    // reads the collected state.
                    when (cfg) {
                        is PopupDialogConfig.ShareToApp -> ShareToApp(
                            config = cfg,
                            viewState = state,
                            onEvent = { h.fireEvent(it) },
                            finish = { finish() },
                        )
                        is PopupDialogConfig.AddToInbox -> AddToInbox(
                            fireEvent = { h.fireEvent(it) },
                            finish = { finish() },
                        )
                        is PopupDialogConfig.CheckOffPlannerItem -> CheckOffPlannerItem(
                            identifier = cfg.identifier,
                            finish = { finish() },
                        )
                    }
                }
            }
        }
    }

    /**
     * Try to take a persistable read grant for each shared URI.
     * Calls are best-effort: failures are ignored.
     */
    /**
     * The content URIs another app shares: EXTRA_STREAM (one, or a list for ACTION_SEND_MULTIPLE),
     * else the clip data, else the intent's data; duplicates are dropped.
     */
    private fun collectSharedUris(intent: Intent): List<Uri> {
        @Suppress("DEPRECATION")
        val streams: List<Uri> = when (intent.action) {
            Intent.ACTION_SEND_MULTIPLE -> intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.filterNotNull() ?: emptyList()
            else -> listOfNotNull(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        }
        val clip = intent.clipData?.let { clipData -> (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri } } ?: emptyList()
        return (streams.ifEmpty { clip.ifEmpty { listOfNotNull(intent.data) } }).distinct()
    }

    private fun tryTakePersistableReadPermissions(uris: List<Uri>) {
        uris.forEach { uri ->
            runCatching {
                contentResolver.takePersistableUriPermission(
                    uri,
                    android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION,
                )
            }
        }
    }

    /**
     * Delete eager-copied temp files that were NOT transferred to the save flow
     * (i.e. user cancelled before saving).
     */
    private fun cleanupTempFiles() {
        synchronized(tempFilesToCleanIfDismissed) {
            tempFilesToCleanIfDismissed.forEach { file ->
                runCatching { if (file.exists()) file.delete() }
            }
            tempFilesToCleanIfDismissed.clear()
        }
    }

    /**
     * Sweep any `popup_share_*` files older than 5 minutes — covers the case
     * where a previous dialog was killed and its cleanup never ran.
     */
    private fun sweepStaleTempFiles() {
        // 5 * 60 * 1000 = 300000 ms. Copies newer than 5 minutes survive, so a live dialog's files
        // are not swept.
        val cutoff = System.currentTimeMillis() - 5 * 60 * 1000L
        // listFiles returns null when the directory cannot be listed. The safe call then skips the
        // sweep.
        cacheDir.listFiles { f -> f.name.startsWith("popup_share_") && f.lastModified() < cutoff }
            ?.forEach { runCatching { it.delete() } }
    }

    companion object {
        /**
         * Launching with this action and no `configs` extra opens AddToInbox instead of the share
         * path.
         */
        const val ACTION_ADD_TO_INBOX = "ixbetro.ADD_TO_INBOX"
    }
}
