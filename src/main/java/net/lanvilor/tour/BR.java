/*
 * Binding ids; each value is its name's index in DataBinderMapperImpl.InnerBrLookup.sKeys.
 */
package net.lanvilor.tour;

public class BR {
    public static final int _all = 0;

    public static final int homeMessage = 1;
    public static final int viewModel = 2;
}
