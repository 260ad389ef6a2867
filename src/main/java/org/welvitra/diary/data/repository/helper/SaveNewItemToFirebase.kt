/*
 * Converts a model with helper.convert and saves the result through firebaseHelper. The
 * Completable is built only when call() runs.
 */
package org.welvitra.diary.data.repository.helper

import io.reactivex.Completable
import io.reactivex.CompletableSource
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.screen.base.BaseModel
import java.util.concurrent.Callable

internal class SaveNewItemToFirebase<V : BaseModel>(private val model: V, private val helper: RepositoryHelper, private val id: ItemId) : Callable<CompletableSource> {
    override fun call(): Completable {
        return helper.firebaseHelper.save(helper.convert(model))
    }

}
