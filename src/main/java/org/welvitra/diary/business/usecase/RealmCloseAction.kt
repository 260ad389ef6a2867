/*
 * RxJava Action that closes the Realm it was built with, writing a log line through CrashReporter
 * before the close.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.Action
import io.realm.Realm

import org.welvitra.diary.android.crashReporter.CrashReporter

class RealmCloseAction(private val realm: Realm): Action {
    override fun run() {
        CrashReporter.log("FindAndAddPlace execute: dispose close realm")
        // Any Exception thrown by close is reported to CrashReporter and swallowed, so running
        // this action does not propagate it.
        try {
            realm.close()
        } catch (e: Exception) {
            CrashReporter.logException(e)
        }
    }
}
