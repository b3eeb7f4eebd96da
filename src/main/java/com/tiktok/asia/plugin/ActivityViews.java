/*
 * Holds the main screen's views in final fields, set once by the constructor, so callers reach the
 * root, list, floating button, inner layout and toolbar without looking them up again.
 */
package com.tiktok.asia.plugin;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * The views of MainActivity's layout.
 */
public class ActivityViews {

    public final CoordinatorLayout root;
    public final RecyclerView recyclerView;
    public final ExtendedFloatingActionButton fab;
    /**
     * A second CoordinatorLayout kept beside root; the constructor takes both as given and checks
     * nothing about them.
     */
    public final CoordinatorLayout layout;
    public final MaterialToolbar toolbar;

    public ActivityViews(CoordinatorLayout root, RecyclerView recyclerView, ExtendedFloatingActionButton fab,
                         CoordinatorLayout layout, MaterialToolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.fab = fab;
        this.layout = layout;
        this.toolbar = toolbar;
    }
}
