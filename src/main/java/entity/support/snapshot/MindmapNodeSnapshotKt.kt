/*
 * Builds a MindmapNodeSnapshot from an Embedding.MindmapNode by passing its six fields
 * positionally, so they must stay in constructor order.
 */
@file:JvmName("MindmapNodeSnapshotKt")

package entity.support.snapshot

import entity.Embedding

fun Embedding.MindmapNode.toMindmapNodeSnapshot(): MindmapNodeSnapshot {
    return MindmapNodeSnapshot(
            id, order, swatch, parentNode, title, body)
}
