/*
 * Singleton model for TaskInstance entities, overriding schema with 1.
 */
package org.welvitra.diary.appcore.entity.support

import entity.TaskInstance

data object TaskInstanceModel : EntityModel<TaskInstance>() {
    override val schema: Int = 1
}
