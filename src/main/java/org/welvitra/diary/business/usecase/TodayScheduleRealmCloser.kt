/*
 * RxJava Action that closes the held Realm instance when run.
 */
package org.welvitra.diary.business.usecase

import io.reactivex.functions.Action
import io.realm.Realm

internal class TodayScheduleRealmCloser(private val realm: Realm): Action {
    override fun run() {realm.close()}
}
