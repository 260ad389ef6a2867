/*
 * Throwable for a missing photo file, keeping the title as a property and putting it in the
 * message.
 */
package org.welvitra.diary.appcore.component

class PhotoFileNotFoundException(val title: String) : Throwable("Photo with title: $title")
