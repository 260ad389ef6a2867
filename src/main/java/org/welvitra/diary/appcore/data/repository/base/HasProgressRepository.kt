/*
 * Marks a NewRepository whose items implement HasProgress, adding no members of its own.
 */
package org.welvitra.diary.appcore.data.repository.base

import org.welvitra.diary.appcore.entity.HasProgress

interface HasProgressRepository<T : HasProgress> : NewRepository<T> {

}
