/*
 * Bundles the id, Realm and optional remote copy that resolveCorruptedItem unpacks.
 */
package org.welvitra.diary.data.repository

import io.realm.Realm
import org.welvitra.diary.screen.base.BaseModel

class ResolveCorruptedItemSpec<T: BaseModel>(val id: String, val realm: Realm, val firebaseItem: T?)
