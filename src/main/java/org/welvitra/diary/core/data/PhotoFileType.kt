/*
 * An empty sealed root whose allowed subclasses are fixed at compile time.
 */
package org.welvitra.diary.core.data

sealed class PhotoFileType
