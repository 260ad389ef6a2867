/*
 * Singleton model for TaskInfo entities, overriding schema with 1.
 */
package org.welvitra.diary.appcore.entity.support

import entity.TaskInfo

data object TaskInfoModel : EntityModel<TaskInfo>() {
    override val schema: Int = 1
}
