/*
 * Builds the UI form of a collection item snapshot. Each property is converted through the
 * repositories, and the snapshot's subtype is mapped to a completable state.
 */
@file:JvmName("UICollectionItemSnapshotKt")

package ui

import entity.support.CompletableItemState
import entity.support.snapshot.CollectionItemSnapshot

import org.welvitra.diary.core.data.Repositories

suspend fun CollectionItemSnapshot.toUI(repositories: Repositories): UICollectionItemSnapshot {
    val properties = properties.map {
        it.toUI(repositories)
    }
    // A Finished snapshot becomes Dismissed when its dismissed flag is set, and Completed
    // otherwise.
    val state = when (val state = this) {
        is CollectionItemSnapshot.OnDue -> CompletableItemState.OnDue
        is CollectionItemSnapshot.Finished -> if (state.dismissed) CompletableItemState.Ended.Dismissed else CompletableItemState.Ended.Completed
    }
    return UICollectionItemSnapshot(id, title, archivedAt, properties, state)
}
