/*
 * Binds the fragment_home layout to a HomeViewModel: the constructor maps the inflated views,
 * setViewModel stores and observes the model, and executeBindings copies the model's homeMessage
 * text into homeTextBody. Pending work is kept in the mDirtyFlags bit set, where bit 1 marks the
 * message, bit 2 the model and bit 4 a full refresh; it is always read or written under
 * synchronized(this). Change callbacks only set bits, while executeBindings reads and clears them
 * in one step and then updates the view. Two observed slots exist: slot 0 holds the message
 * ObservableField and slot 1 the model itself.
 */
package net.lanvilor.tour.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.lanvilor.tour.BR;
import net.lanvilor.tour.R;
import net.lanvilor.tour.Views.HomeViewModel;

public class FragmentHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The background image has an id but no expression, so it is mapped by id into index 2;
        // the root and the text view are found through their layout tags at indices 0 and 1.
        sViewsWithIds.put(R.id.background_image_view, 2);
    }

    @NonNull
    public final ImageView backgroundImageView;
    @NonNull
    public final TextView homeTextBody;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private HomeViewModel mViewModel;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
     * 4.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        // 3 is the size of the bindings array: root, text view and image view.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.backgroundImageView = (ImageView) bindings[2];
        this.homeTextBody = (TextView) bindings[1];
        // Clears the binding tag once the view is mapped so that it is not taken for a layout tag
        // later.
        this.homeTextBody.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's generated tag is accepted; any other tag, including
        // none, throws.
        if ("layout/fragment_home_0".equals(view.getTag())) {
            return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 4 is non-zero under the mask 7, so the next pass
            // rereads everything.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 4, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.viewModel is the only variable handled, and it is the same id passed to
        // notifyPropertyChanged below. Other ids return false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((HomeViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Moves slot 1's listener to the new model, so later changes from it reach
        // onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 forces executeBindings to fetch the message field again from the new model.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId is the slot number given to updateRegistration: 0 for the message field, 1 for
     * the model.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHomeMessage((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModel((HomeViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelHomeMessage(ObservableField<String> observableField, int fieldId) {
        // A change to the whole field is the only change acted on; other ids are ignored and
        // return false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(HomeViewModel ViewModel, int fieldId) {
        // BR._all dirties the whole model (bit 2). BR.homeMessage dirties only the message (bit 1).
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != BR.homeMessage) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    protected void executeBindings() {
        String viewModelHomeMessageGet;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing in one locked step means a change arriving while the view is
            // updated sets fresh bits and causes another pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        HomeViewModel viewModel = this.mViewModel;
        // 7 is bits 1, 2 and 4; for example after setViewModel the flags are 2, and 2 & 7 is
        // non-zero, so the message is reread.
        if ((dirtyFlags & 7) != 0) {
            // With no model the field is null, which leaves slot 0 unobserved and the text set to
            // null.
            ObservableField<String> viewModelHomeMessage = viewModel != null ? viewModel.getHomeMessage() : null;
            // Re-registering each pass makes slot 0 follow whichever field the current model
            // returns, dropping the listener on an earlier field.
            updateRegistration(0, viewModelHomeMessage);
            if (viewModelHomeMessage != null) {
                viewModelHomeMessageGet = viewModelHomeMessage.get();
            } else {
                viewModelHomeMessageGet = null;
            }
        } else {
            viewModelHomeMessageGet = null;
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.homeTextBody, viewModelHomeMessageGet);
        }
    }
}
