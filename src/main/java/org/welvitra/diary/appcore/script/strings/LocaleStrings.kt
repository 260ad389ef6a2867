/*
 * Holds one locale folder's parsed phrases with its language and optional region.
 */
package org.welvitra.diary.appcore.script.strings

data class LocaleStrings(val localeCode: String, val region: String?, val phrases: List<Phrase>) {

    /**
     * "values-pt-rBR" gives pt and BR; "values-fr" gives fr and a null region.
     */
    constructor(folderName: String, phrases: List<Phrase>): this(
            folderName.substringAfter("values-").substringBefore("-"),
            folderName.substringAfter("values-").substringAfter("-r", "").run { if (isEmpty()) null else this },
            phrases
    )
}
