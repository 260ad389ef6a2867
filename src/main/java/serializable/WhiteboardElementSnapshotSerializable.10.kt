package serializable

import kotlinx.serialization.Serializable

/**
 * Declares no properties, so each instance encodes as an empty structure, e.g. {} in JSON.
 */
@Serializable
class WhiteboardElementSnapshotSerializable
