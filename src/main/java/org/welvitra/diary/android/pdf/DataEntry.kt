package org.welvitra.diary.android.pdf

import java.io.File

/**
 * One entry as the PDF printer lays it out (ViewPrintAdapterList reads the fields): its photo files, the
 * page heading and subheading, the title, the detail lines and the body text.
 */
class DataEntry(
        @JvmField val images: ArrayList<File>,
        @JvmField val heading: String,
        @JvmField val subheading: String,
        @JvmField val title: String,
        @JvmField val progresses: String,
        @JvmField val activities: String,
        @JvmField val tags: String,
        @JvmField val people: String,
        @JvmField val categories: String,
        @JvmField val text: String
)
