/*
 * Stand-in for androidx.databinding:viewbinding, which data binding 9.5 names and no registry
 * serves here: only the type that ViewDataBinding implements.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
