/*
 * Use-case result wrapping a CreateNewItemLaunchConfigs instance, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.main

import component.architecture.UseCaseResult
import data.CreateNewItemLaunchConfigs

data class ToCreateNewItem(val configs: CreateNewItemLaunchConfigs) : UseCaseResult
