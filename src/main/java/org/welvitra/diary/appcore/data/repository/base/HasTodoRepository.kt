/*
 * Narrows NewRepository to HasTodo entities without adding any operations.
 */
package org.welvitra.diary.appcore.data.repository.base

import org.welvitra.diary.appcore.entity.HasTodo

interface HasTodoRepository<T: HasTodo>: NewRepository<T>
