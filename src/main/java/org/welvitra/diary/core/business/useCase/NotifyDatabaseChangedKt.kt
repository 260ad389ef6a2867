package org.welvitra.diary.core.business.useCase

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableFromFunction
import operation.UpdateEntityResult

/**
 * Call forms of UpdateEntityResult.notifyDatabaseChanged (EntityUseCase.kt) that the use cases use:
 * with the result as argument, and as a Completable that notifies when subscribed.
 */
fun notifyDatabaseChanged(result: UpdateEntityResult) = result.notifyDatabaseChanged()

fun UpdateEntityResult.notifyDatabaseChangedRX(): Completable = completableFromFunction { notifyDatabaseChanged() }

@JvmName("notifyDatabaseChangedRXOf")
fun notifyDatabaseChangedRX(result: UpdateEntityResult): Completable = result.notifyDatabaseChangedRX()
