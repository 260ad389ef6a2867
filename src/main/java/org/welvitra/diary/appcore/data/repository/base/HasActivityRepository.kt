/*
 * Marks a NewRepository of HasActivity items, declaring no members of its own.
 */
package org.welvitra.diary.appcore.data.repository.base

import org.welvitra.diary.appcore.entity.HasActivity

interface HasActivityRepository<T: HasActivity>: NewRepository<T>
