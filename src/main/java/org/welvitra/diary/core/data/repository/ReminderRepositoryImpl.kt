/*
 * Gives Reminder entities a repository from an injected RepositoryHelper and ReminderModel.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.core.entity.Reminder

class ReminderRepositoryImpl(override val helper: RepositoryHelper<Reminder>): ReminderRepository {
    /**
     * The cast lets ReminderModel serve as this repository's Reminder-typed EntityModel.
     */
    override val model: EntityModel<Reminder> = ReminderModel as EntityModel<Reminder>
}
