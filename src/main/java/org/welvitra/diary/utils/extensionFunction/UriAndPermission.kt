package org.welvitra.diary.utils.extensionFunction

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v4.content.ContextCompat
import app.ixbetro.extensionFunction.UriHelperJava
import java.io.File
import org.welvitra.diary.android.Permission

/** Whether the old screens' [permission] is granted. */
fun Context.hasPermission(permission: Permission): Boolean =
        ContextCompat.checkSelfPermission(this, permission.permissionString) == PackageManager.PERMISSION_GRANTED

/**
 * The file a Uri names: a file:// Uri's own path; for other Uris a copy of the content in the
 * cache. Null when it cannot be read.
 */
fun Uri.toFile(context: Context): File? =
        if (scheme == ContentResolver.SCHEME_FILE) path?.let { File(it) }
        else UriHelperJava.getPathFromUri(context, this, "")?.let { File(it) }
