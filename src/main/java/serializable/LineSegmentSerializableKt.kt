/*
 * Converts a LineSegment to LineSegmentSerializable, keeping its id and converting each point.
 */
@file:JvmName("LineSegmentSerializableKt")

package serializable

import entity.support.whiteboard.LineSegment

fun LineSegment.toSerializable() = LineSegmentSerializable(id, points.map { it.toSerializable() })
