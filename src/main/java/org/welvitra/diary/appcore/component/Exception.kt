/*
 * ItemAlreadyAddedException yields true here; the exceptions extending Throwable directly yield
 * false.
 */
package org.welvitra.diary.appcore.component

val Throwable.isRuntimeException: Boolean
    get() {
        return this is RuntimeException
    }
