/*
 * Action to create an item from a title and add it at once, carrying the repository, Realm and
 * return scheduler.
 */
package org.welvitra.diary.screen.itemPicker

import io.reactivex.Scheduler
import io.realm.Realm
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.data.repository.Repository

internal class QuicklyCreateAndAddItemAction(
        val title: String,
        val repository: Repository<*>,
        val realm: Realm,
        val returnScheduler: Scheduler
) : Action()
