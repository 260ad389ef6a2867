/*
 * Data class wrapping photo strings; its equality delegates to the wrapped Iterable's own equals.
 */
package org.welvitra.diary.data

data class BelongingPhotos(val photos: Iterable<String>)
