package org.welvitra.diary.core.extensionFunction

import org.welvitra.diary.core.KZipEntry

/**
 * The entry's name without its folders: "dir/sub/a.jpg" gives "a.jpg".
 */
val KZipEntry.fileName: String
    get() = name.substringAfterLast("/")
