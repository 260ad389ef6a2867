package org.welvitra.diary.android

import org.welvitra.diary.appcore.component.PreferenceEditor

/**
 * The 4.11.1 name of the preference editor.
 */
typealias PreferenceInterface = PreferenceEditor
