/*
 * Merges nearby pen strokes in one note's whiteboard into fewer Line elements that are flagged as
 * merged. run loads the note's elements and keeps ungrouped, unmerged, non-eraser lines that have
 * segments. It buckets them by exact pen settings plus the frame id from innermostFrameId, splits
 * each bucket into proximity clusters with a union-find, drops clusters holding a locked line, and
 * cuts the rest into chunks under the segment and point caps. Each chunk becomes one new element,
 * which is saved before its source lines are deleted, one chunk at a time.
 */
package operation.whiteboard

import data.repository.QuerySpec
import entity.Embedding
import entity.entityData.EmbeddingData
import entity.support.toItem
import entity.support.embedding.EmbeddingType
import entity.support.embedding.toEmbeddingParent
import entity.support.whiteboard.CanvasPoint
import entity.support.whiteboard.LineSegment
import entity.support.whiteboard.PenType
import entity.support.whiteboard.WhiteboardColor
import entity.support.whiteboard.WhiteboardElementData
import operation.UpdateEntityResult
import operation.embedding.SaveEmbedding
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import serializable.intValue
import utils.round

class MergeStrokesOperation(
    val noteId: String,
    val repositories: Repositories
) : Operation {

    companion object {
        /**
         * Per-merged-element ceilings on the number of segments and points.
         */
        private const val MAX_POINTS_PER_MERGED = 10_000
        /**
         * Chunks are sized by chunkCluster so that neither cap is passed, unless a single line
         * already exceeds a cap on its own.
         */
        private const val MAX_SEGMENTS_PER_MERGED = 200

        /**
         * Edge-gap (world units) under which two strokes are spatially "close" enough to
         * merge into one element. Transitive linking forms clusters, each split back to
         * ≤ `MAX_*` caps.
         */
        const val MERGE_DISTANCE_THRESHOLD = 200.0
        /**
         * Squared so the distance test in proximityClusters needs no square root: gaps of 120 and
         * 160 give 14400 + 25600 = 40000, exactly 200², so the two strokes link.
         */
        private const val MERGE_DISTANCE_THRESHOLD_SQ =
            MERGE_DISTANCE_THRESHOLD * MERGE_DISTANCE_THRESHOLD
    }

    suspend fun run(): UpdateEntityResult {
        val embeddings = repositories.embeddings.query(
            QuerySpec.whiteboardElements(noteId.toItem(NoteModel).toEmbeddingParent())
        )
        val elements = embeddings.filterIsInstance<Embedding.WhiteboardElement>()
        val frames = elements.filterIsInstance<Embedding.WhiteboardElement.Frame>()
        val lines = elements.filterIsInstance<Embedding.WhiteboardElement.Line>()
        // Used only for the diagnostic log below; these lines are excluded from merging by the
        // next filter.
        val alreadyMergedLines = lines.filter { it.isMerged }
        loge {
            "MergeStrokes: embeddings=${embeddings.size} elements=${elements.size} " +
                "lines=${lines.size} alreadyMerged=${alreadyMergedLines.size} " +
                "alreadyMergedSegments=${alreadyMergedLines.sumOf { it.segments.size }} " +
                "alreadyMergedPoints=${alreadyMergedLines.sumOf { l -> l.segments.sumOf { it.points.size } }}"
        }

        val mergeableLines = lines.filter { line ->
            line.groupId == null
                    && line.penConfig?.penType != null
                    && line.penConfig?.penType != PenType.Eraser
                    && !line.isMerged
                    && line.segments.isNotEmpty()
        }
        loge {
            "MergeStrokes: found ${mergeableLines.size} mergeable lines " +
                "(totalSegments=${mergeableLines.sumOf { it.segments.size }} " +
                "totalPoints=${mergeableLines.sumOf { l -> l.segments.sumOf { it.points.size } }})"
        }

        // Lines join one bucket only if every pen field and the frame id are exactly equal, so
        // sizes of 2.0 and 2.0000001 land in different buckets.
        val groups = mergeableLines.groupBy { line ->
            val penConfig = line.penConfig ?: return@groupBy null
            val penKey = PenKey(
                penConfig.penType,
                penConfig.color,
                penConfig.size,
                penConfig.opacity,
                penConfig.nibAngle
            )
            val frameId = innermostFrameId(line, frames)
            MergeKey(penKey, frameId)
        }.filter { (key, elems) -> key != null && elems.size >= 2 }

        loge { "MergeStrokes: ${groups.size} groups to merge" }

        // Split each pen/layer group into proximity clusters first; a cluster containing a
        // locked element is skipped wholesale. Then each cluster is split, keeping its
        // order, into chunks under the per-element ceilings.
        val proximityClusters = groups.values.flatMap { proximityClusters(it) }
        // A single locked line keeps its whole cluster unmerged, including the cluster's unlocked
        // lines.
        val clusters = proximityClusters.filter { cluster -> cluster.all { !it.locked } }
        loge {
            "MergeStrokes: ${clusters.size} clusters to merge " +
                "(${proximityClusters.size - clusters.size} skipped due to locked)"
        }
        val chunks = clusters.flatMap { chunkCluster(it) }
        loge {
            "MergeStrokes: ${clusters.size} clusters → ${chunks.size} chunks " +
                "(caps: segs=$MAX_SEGMENTS_PER_MERGED pts=$MAX_POINTS_PER_MERGED)"
        }

        // The same result is returned whether or not anything was merged.
        if (chunks.isEmpty()) return UpdateEntityResult.models(EmbeddingModel)

        for (chunk in chunks) {
            // x/y/width/height are the union bounds across the source lines, and every
            // line's segments are translated by its own (x − minX, y − minY).
            var fMinX = Double.MAX_VALUE
            var fMinY = Double.MAX_VALUE
            var fMaxX = -Double.MAX_VALUE
            var fMaxY = -Double.MAX_VALUE
            for (line in chunk) {
                if (line.x < fMinX) fMinX = line.x
                if (line.y < fMinY) fMinY = line.y
                if (line.x + line.width > fMaxX) fMaxX = line.x + line.width
                if (line.y + line.height > fMaxY) fMaxY = line.y + line.height
            }

            // Point coordinates are relative to their line's origin, so each point is shifted into
            // the merged origin: a point at x=5 on a line at x=100, with fMinX 10, becomes 95.
            // Coordinates are rounded to two decimals, and pressure is rounded only when present.
            val mergedSegments = chunk.flatMap { line ->
                val offsetX = line.x - fMinX
                val offsetY = line.y - fMinY
                line.segments.map { seg ->
                    seg.points.map { pt ->
                        CanvasPoint(
                            x = (pt.x + offsetX).round(2),
                            y = (pt.y + offsetY).round(2),
                            pressure = pt.pressure?.let { it.round(2) }
                        )
                    }
                }
            }

            // Every mergeable line had a non-null pen type, and all lines in a chunk share one
            // PenKey, so the first line's config stands for the chunk.
            val penConfig = chunk.first().penConfig!!
            // The merged stroke takes the highest zIndex among its sources.
            var maxZIndex = chunk.first().zIndex
            for (line in chunk) if (maxZIndex < line.zIndex) maxZIndex = line.zIndex
            val sourceIds = chunk.map { it.id }

            val mergedData = EmbeddingData.whiteboardElement(
                EmbeddingType.WhiteboardElement.Line,
                noteId,
                WhiteboardElementData(
                    elementType = EmbeddingType.WhiteboardElement.Line.intValue,
                    x = fMinX,
                    y = fMinY,
                    width = fMaxX - fMinX,
                    height = fMaxY - fMinY,
                    zIndex = maxZIndex,
                    segments = mergedSegments.map { LineSegment(IdGenerator.newId(), it) },
                    penType = penConfig.penType.intValue,
                    penColor = penConfig.color,
                    penSize = penConfig.size,
                    penOpacity = penConfig.opacity,
                    nibAngle = penConfig.nibAngle,
                    isMerged = true
                )
            )
            val mergedEntity = mergedData.toEntity(IdGenerator.newId(), repositories)
            val chunkSegs = mergedSegments.size
            val chunkPts = mergedSegments.sumOf { it.size }
            val anyMerged = chunk.any { it.isMerged }
            loge {
                "MergeStrokes: created merged id=${mergedEntity.id} " +
                    "chunkSources=${chunk.size} (anyAlreadyMerged=$anyMerged) " +
                    "chunkSegments=$chunkSegs chunkPoints=$chunkPts isMerged=true"
            }

            // Saving comes first, so if it throws, the source lines of this chunk are not deleted.
            // Chunks processed earlier stay committed.
            SaveEmbedding(mergedEntity, repositories).run()
            repositories.embeddings.deleteByIds(sourceIds)
        }

        return UpdateEntityResult.models(EmbeddingModel)
    }

    /** Groups lines by pen-configuration and containing frame. */
    private data class PenKey(
        val penType: PenType,
        val penColor: WhiteboardColor,
        val penSize: Double,
        val penOpacity: Double,
        val nibAngle: Double?
    )

    /**
     * A null frameId is a valid key, so lines outside any frame are bucketed together.
     */
    private data class MergeKey(
        val penKey: PenKey,
        val frameId: String?
    )

    /**
     * Transitively split a pen/layer group into proximity clusters: two strokes are linked
     * when their AABB edge gap ≤ [MERGE_DISTANCE_THRESHOLD]; the connected components
     * (size ≥ 2) are returned. Singletons are dropped (nothing to merge).
     */
    private fun proximityClusters(
        lines: List<Embedding.WhiteboardElement.Line>
    ): List<List<Embedding.WhiteboardElement.Line>> {
        /**
         * Union-find over list indices: parent holds each index's link toward its root, and rank
         * bounds tree height.
         */
        val n = lines.size
        val parent = IntArray(n) { it }
        val rank = IntArray(n)

        /**
         * The first loop walks up to the root. The second loop points every node on that path
         * straight at the root, which shortens later lookups.
         */
        fun find(i: Int): Int {
            var r = i
            while (parent[r] != r) r = parent[r]
            var c = i
            while (parent[c] != r) { val next = parent[c]; parent[c] = r; c = next }
            return r
        }

        /**
         * Every pair is tested once, so the cost grows with the square of the bucket size.
         */
        for (i in 0 until n) {
            for (j in i + 1 until n) {
                val a = lines[i]
                val b = lines[j]
                // Gap between bounding boxes along x, zero when they overlap. With a spanning
                // 0..50 and b spanning 80..100, the terms are −100 and 30, so gapX is 30.
                val gapX = maxOf(0.0, maxOf(a.x - (b.x + b.width), b.x - (a.x + a.width)))
                val gapY = maxOf(0.0, maxOf(a.y - (b.y + b.height), b.y - (a.y + a.height)))
                if (gapX * gapX + gapY * gapY <= MERGE_DISTANCE_THRESHOLD_SQ) {
                    val ra = find(i); val rb = find(j)
                    if (ra != rb) {
                        // The shallower tree is attached under the deeper one. On a tie, b's root
                        // goes under a's root, and a's rank grows.
                        when {
                            rank[ra] < rank[rb] -> parent[ra] = rb
                            rank[ra] > rank[rb] -> parent[rb] = ra
                            else -> { parent[rb] = ra; rank[ra]++ }
                        }
                    }
                }
            }
        }

        /**
         * Roots are added in first-seen order and indices in ascending order, so each cluster
         * keeps the lines in query order, which chunkCluster relies on.
         */
        val components = LinkedHashMap<Int, MutableList<Int>>()
        for (idx in 0 until n) components.getOrPut(find(idx)) { mutableListOf() }.add(idx)
        return components.values
            .filter { it.size >= 2 }
            .map { indices -> indices.map { lines[it] } }
    }

    /**
     * Split a cluster into chunks under the per-element ceilings, keeping the lines' order.
     * A new chunk starts when adding the next line would exceed
     * [MAX_SEGMENTS_PER_MERGED] or [MAX_POINTS_PER_MERGED].
     */
    private fun chunkCluster(
        cluster: List<Embedding.WhiteboardElement.Line>
    ): List<List<Embedding.WhiteboardElement.Line>> {
        val chunks = mutableListOf<List<Embedding.WhiteboardElement.Line>>()
        var current = mutableListOf<Embedding.WhiteboardElement.Line>()
        var segs = 0
        var pts = 0
        for (line in cluster) {
            val lineSegs = line.segments.size
            val linePts = line.segments.sumOf { it.points.size }
            // Requiring current to be non-empty means an oversized line still forms a chunk by
            // itself. For example, 150 segments plus a 60-segment line makes 210, which is over
            // 200, so that line starts a new chunk.
            if (current.isNotEmpty() &&
                (segs + lineSegs > MAX_SEGMENTS_PER_MERGED || pts + linePts > MAX_POINTS_PER_MERGED)
            ) {
                chunks += current
                current = mutableListOf()
                segs = 0
                pts = 0
            }
            current += line
            segs += lineSegs
            pts += linePts
        }
        // Flushes the last partial chunk. An empty cluster yields no chunks.
        if (current.isNotEmpty()) chunks += current
        return chunks
    }
}
