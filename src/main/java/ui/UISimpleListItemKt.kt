/*
 * Maps collection items and outline nodes onto the same simple list row by copying their title,
 * completable state and id unchanged.
 */
@file:JvmName("UISimpleListItemKt")

package ui

import entity.Embedding

fun Embedding.CollectionItem.toUISimpleListItem(): UISimpleListItem {
    return UISimpleListItem(
        title,
        completableState,
        id
    )
}

fun Embedding.OutlineNode.Node.toUISimpleListItem(): UISimpleListItem {
    return UISimpleListItem(
        title,
        completableState,
        id
    )
}
