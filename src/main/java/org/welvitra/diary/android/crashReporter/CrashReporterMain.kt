/*
 * Declares a singleton object with no members.
 */
package org.welvitra.diary.android.crashReporter

object CrashReporterMain
