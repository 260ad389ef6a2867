/*
 * Wraps a device photo given either as a file or as a content Uri behind one interface, so callers
 * get a Uri and a readable stream without checking which kind it is.
 */
package org.welvitra.diary.android

import java.io.FileInputStream
import java.io.InputStream

import org.welvitra.diary.MyApplication
import org.welvitra.diary.utils.extensionFunction.getInputStream

sealed class DevicePhoto {
    abstract val uri: android.net.Uri
    abstract val inputStream: InputStream

    class File(val file: java.io.File): DevicePhoto() {
        override val uri: android.net.Uri
            get() = android.net.Uri.fromFile(file)
        /**
         * A getter, so each read opens a new FileInputStream that the caller must close.
         */
        override val inputStream: InputStream
            get() = FileInputStream(file)
    }

    class Uri(override val uri: android.net.Uri): DevicePhoto() {
        /**
         * Resolved through the application context on every access, not cached.
         */
        override val inputStream: InputStream
            get() = uri.getInputStream(MyApplication.getContext())
    }
}
