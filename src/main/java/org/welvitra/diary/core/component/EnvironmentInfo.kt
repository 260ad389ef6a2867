/*
 * Immutable record of device model, manufacturer, version and version name strings.
 */
package org.welvitra.diary.core.component

data class EnvironmentInfo(
        val deviceModel: String,
        val manufacturer: String,
        val version: String,
        val versionName: String
)
