package entity.support.whiteboard

import entity.Embedding

/*
 * Structural types (group, connector) are layout primitives;
 * every other element type counts as content.
 */

/** True if this element is a structural type (Group or Connector), not a content type. */
val Embedding.WhiteboardElement.isStructural: Boolean
    get() = this is Embedding.WhiteboardElement.Group ||
            this is Embedding.WhiteboardElement.Connector

/** Inverse of isStructural. */
val Embedding.WhiteboardElement.isContent: Boolean
    get() = !isStructural
