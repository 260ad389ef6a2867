/*
 * Saves the favourite colours in two steps. The user record gets one string of the integers joined
 * by '|', so [1, 2, 3] becomes "1|2|3". Only after that succeeds are the preferences set to the
 * plain list.
 */
package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.realm.Realm
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.business.user.UserDAO

class SetFavoriteColors (
        val colors: List<Int>,
        val userDAO: UserDAO,
        val preferenceHelper: PreferenceInterface,
        val realm: Realm
) : Operation {
    fun run(): Completable {
        return userDAO.updateFavoriteColors(colors.joinToString("|") { it.toString() }, realm)
                .andThen(
                        CompletableFromAction { preferenceHelper.favoriteColors = colors }
                )
    }
}
