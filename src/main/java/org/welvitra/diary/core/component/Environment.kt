/*
 * Describes the running platform: app version, language, display abilities, strings, text
 * direction and supported media types, plus a factory for new CryptLib instances.
 */
package org.welvitra.diary.core.component

import common.CryptLib
import component.EnvironmentInfo
import entity.support.FileType
import generated.Strings

interface Environment {
    val appVersion: Int
    val deviceLanguageCode: String
    val canDisplayWebp: Boolean
    val info: EnvironmentInfo
    val strings: Strings
    val isRtl: Boolean
    val supportedMediaTypes: List<FileType.Media>
    val is12HourFormat: Boolean
    fun newCryptLibInstance(): CryptLib
}
