/*
 * Supplies Android attribution data taken from AndroidAttributionDataHolder.getAndClear().
 */
package org.welvitra.diary.core.component.attribution

fun getPlatformAttributionData(): PlatformAttributionData? =
    AndroidAttributionDataHolder.getAndClear()
