/*
 * Keeps one events stream for the categorize dialog, and it holds no value until something posts
 * to it.
 */
package com.melbevan.weldevex.feature.logbook.view.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import logbookdialog.LogbookCategorizeDialogViewModel

class LogbookCategorizeDialogViewModelImpl : ViewModel(), LogbookCategorizeDialogViewModel {
    override val events = MutableLiveData<Any?>()
}
