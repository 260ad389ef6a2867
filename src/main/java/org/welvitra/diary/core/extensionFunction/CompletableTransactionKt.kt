package org.welvitra.diary.core.extensionFunction

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfError
import com.badoo.reaktive.completable.onErrorResumeNext
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.cancelTransaction
import org.welvitra.diary.core.data.commitTransaction
import org.welvitra.diary.core.data.startTransaction

/**
 * Runs this Completable inside the local repositories' transaction transactionId (the work's saves
 * pass the same id): started on subscription, committed when the work completes, cancelled and
 * the error passed on when it fails.
 */
fun Completable.doInTransaction(repositories: Repositories, transactionId: String): Completable =
    completableFromCoroutine { repositories.startTransaction(transactionId) }
        .andThen(this)
        .andThen(completableFromCoroutine { repositories.commitTransaction(transactionId) })
        .onErrorResumeNext { error ->
            completableFromCoroutine { repositories.cancelTransaction(transactionId) }
                .andThen(completableOfError(error))
        }
