package org.welvitra.diary.core.component.demo

/**
 * Bundle files found in a demo bundle directory.
 *
 * @property bundleJson JSON content of bundle.json
 * @property welcomeEntryJson Optional JSON content of welcome_entry.json (null if absent)
 */
data class DemoBundleFiles(
    val bundleJson: String,
    val welcomeEntryJson: String? = null,
) {
    /**
     * File names looked up in a demo bundle directory. The welcome entry file may be absent.
     */
    companion object {
        const val BUNDLE_FILENAME = "bundle.json"
        const val WELCOME_ENTRY_FILENAME = "welcome_entry.json"
    }
}
