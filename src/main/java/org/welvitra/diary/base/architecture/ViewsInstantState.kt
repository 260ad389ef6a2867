/*
 * Empty marker interface with no members to implement.
 */
package org.welvitra.diary.base.architecture

interface ViewsInstantState
