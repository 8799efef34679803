/*
 * Lets the data binding runtime turn a layout id plus root view into a binding, a tag back into a
 * layout id, and a binding id into its name. Unknown layouts give null and unknown tags give 0.
 */
package android.databinding;

import android.view.View;

import net.lanvilor.tour.R;
import net.lanvilor.tour.databinding.FragmentHomeBinding;

class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch(layoutId) {
            case R.layout.fragment_home:
                Object tag = view.getTag();
                // A missing tag throws RuntimeException, and any tag other than
                // layout/fragment_home_0 throws IllegalArgumentException.
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                } else if("layout/fragment_home_0".equals(tag)) {
                    return new FragmentHomeBinding(bindingComponent, view);
                } else {
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        } else {
            // The hash picks the candidate and equals confirms it; a colliding tag that fails
            // equals falls through to default and returns 0.
            switch(tag.hashCode()) {
                case -1115993926:
                    if(tag.equals("layout/fragment_home_0")) {
                        return R.layout.fragment_home;
                    }
                default:
                    return 0;
            }
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Negative ids and ids of 3 or more give null.
        return localId >= 0 && localId < DataBinderMapperImpl.InnerBrLookup.sKeys.length?DataBinderMapperImpl.InnerBrLookup.sKeys[localId]:null;
    }

    private static class InnerBrLookup {
        /**
         * Index n holds the name of the BR constant whose value is n.
         */
        static String[] sKeys = new String[]{"_all", "homeMessage", "viewModel"};
    }
}
