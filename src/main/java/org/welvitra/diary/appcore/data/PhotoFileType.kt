/*
 * Sealed base type, so a when over photo variants can be exhaustive.
 */
package org.welvitra.diary.appcore.data

sealed class PhotoFileType
