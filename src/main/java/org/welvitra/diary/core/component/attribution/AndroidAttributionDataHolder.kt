package org.welvitra.diary.core.component.attribution

import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps the install-referrer data captured on Android until attribution sync takes it; each
 * capture replaces the previous one.
 */
object AndroidAttributionDataHolder {
    private val data = AtomicReference<PlatformAttributionData?>(null)

    fun set(value: PlatformAttributionData) {
        data.set(value)
    }

    /** Gives the held data once; later calls give null until the next set. */
    fun getAndClear(): PlatformAttributionData? = data.getAndSet(null)
}
