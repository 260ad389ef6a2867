/*
 * Sets the maximum number of update tasks sent in one backend request.
 */
package operation.sync

const val UPDATE_DATA_CHUNK_SIZE = 500
