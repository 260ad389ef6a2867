package org.welvitra.diary.appcore.presentation.screen.todo

object DataChangedEvent : TodoEvent()
