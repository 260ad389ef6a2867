/*
 * Sealed base type that classifies a MediaFile's kind.
 */
package org.welvitra.diary.core.data

sealed class MediaFileType
