package org.welvitra.diary.base.architecture

/**
 * Common type of the business operations; declares no members.
 */
interface Operation
