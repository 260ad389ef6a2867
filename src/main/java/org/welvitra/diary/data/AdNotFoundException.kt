/*
 * Throwable with no message, used to signal that an ad was not found.
 */
package org.welvitra.diary.data

class AdNotFoundException : Throwable()
