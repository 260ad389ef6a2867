/*
 * Sealed root of photo file kinds, so a when over it can list every subtype.
 */
package org.welvitra.diary.data

sealed class PhotoFileType
