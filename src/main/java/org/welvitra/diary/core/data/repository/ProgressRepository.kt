/*
 * Repository contract for Progress entities, adding no operations of its own.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Progress

interface ProgressRepository : Repository<Progress> {

}
