/*
 * Binds ReminderRepository to an injected RepositoryHelper and to ReminderModel, so the
 * interface's default queries and saves run through them.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ReminderModel

class ReminderRepositoryImpl(private val repositoryHelper: RepositoryHelper<Reminder>
) : ReminderRepository {
    /**
     * Exposes the constructor's helper unchanged.
     */
    override val helper: RepositoryHelper<Reminder>
        get() = repositoryHelper

    override val model: EntityModel<Reminder> = ReminderModel as EntityModel<Reminder>
}
