/*
 * Throwable named PhotoFileNotFoundException whose message embeds the photo title it keeps.
 */
package org.welvitra.diary.core.extensionFunction

import org.welvitra.diary.core.ThrowableWithName

class PhotoFileNotFoundException(val title: String): ThrowableWithName("PhotoFileNotFoundException", "Photo with title: $title")
