/*
 * Holds the marker and resource paths that StringsConverter uses to locate and splice the Dart and
 * XML files.
 */
@file:JvmName("StringsConverterKt")

package org.welvitra.diary.appcore.script.strings

const val DIVIDER = "//fromAndroidZone"
const val STRING_EN_PATH = "/Users/developer/Documents/githubProject/IxbeTro/journal_it/android/app/src/main/res/values/strings.xml"
const val RES_FOLDER_PATH = "/Users/developer/Documents/githubProject/IxbeTro/journal_it/android/app/src/main/res/"
