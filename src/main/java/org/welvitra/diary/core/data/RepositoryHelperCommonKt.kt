@file:JvmName("RepositoryHelperCommonKt")

package org.welvitra.diary.core.data

import com.soywiz.klock.DateTimeTz
import org.welvitra.diary.core.extensionFunction.getNoTzMillis
import org.welvitra.diary.core.extensionFunction.isSameInstant

// Same instant, or same wall-clock millis ignoring the time zone
internal fun DateTimeTz.isSameInstantForSync(other: DateTimeTz): Boolean {
    // Either test suffices, so a differently offset value with equal local time still matches.
    return this.isSameInstant(other) || this.getNoTzMillis() == other.getNoTzMillis()
}
