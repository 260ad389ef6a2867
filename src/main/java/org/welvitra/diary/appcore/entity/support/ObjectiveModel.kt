/*
 * Sealed base for models of objective entities that are also organizer models; HabitModel extends
 * it.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Objective

sealed class ObjectiveModel<out T: Objective> : EntityModel<T>(), OrganizerModel<T>
