@file:JvmName("DownloadableFontSerializableKt")

package serializable

import component.pdf.DownloadableFont

fun DownloadableFont.toSerializable(): DownloadableFontSerializable {
    // There is no else branch, so a new font case will not compile until it gets a code here.
    return when (this) {
        is DownloadableFont.ArialUnicodeMS -> DownloadableFontSerializable(0)
        is DownloadableFont.Arabic -> DownloadableFontSerializable(1)
    }
}
