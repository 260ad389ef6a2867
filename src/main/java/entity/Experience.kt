package entity

/**
 * Older name of Journey (projects and activities), kept by the files written against it.
 */
typealias Experience = Journey
