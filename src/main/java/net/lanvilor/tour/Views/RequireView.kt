package net.lanvilor.tour.Views

import android.support.v4.app.Fragment
import android.view.View

/**
 * The support Fragment of this app has no requireView: the view from onCreateView, or an
 * IllegalStateException before it exists.
 */
fun Fragment.requireView(): View {
    return view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
}
