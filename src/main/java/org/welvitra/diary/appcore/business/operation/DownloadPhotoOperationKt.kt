/*
 * Builds a Completable lazily: the factory runs only when the returned Completable is subscribed,
 * once per subscription, by way of a one-item Single.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.singleOf

fun completableDeferred(toCompletable: () -> Completable): Completable {
    return singleOf(Any())
        .flatMapCompletable {
            toCompletable()
        }
}
