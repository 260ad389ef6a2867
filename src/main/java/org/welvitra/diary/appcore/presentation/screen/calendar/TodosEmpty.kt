package org.welvitra.diary.appcore.presentation.screen.calendar

import org.welvitra.diary.appcore.architecture.Result

object TodosEmpty: Result()
