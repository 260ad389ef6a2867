package entity

/**
 * Older name of Descriptor (labels, people, places), kept by the files written against it.
 */
typealias DetailItem = Descriptor
