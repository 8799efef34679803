/*
 * Exposes the current app status's greeting text as an observable field. The value is set once at
 * construction, and it is null when there is no current status.
 */
package net.lanvilor.tour.Views

import android.databinding.BaseObservable
import android.databinding.Bindable
import android.databinding.ObservableField

import net.lanvilor.tour.DataManager.DataManager

class HomeViewModel : BaseObservable() {
    @Bindable
    val homeMessage = ObservableField<String>("")

    init {
        homeMessage.set(DataManager.instance.mCurrentAppStatus?.greetingsText)
    }
}
