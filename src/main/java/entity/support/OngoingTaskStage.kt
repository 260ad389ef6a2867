/*
 * Marker interface with no members for stages of an ongoing task.
 */
package entity.support

interface OngoingTaskStage
