/*
 * Connects ten clickable views in a SportNewActivity layout to the activity's single onViewClicked
 * handler, and detaches them again later. The constructor finds each view by id under the given
 * root and keeps it in a field. It then installs a DebouncingOnClickListener that passes the
 * clicked view to target.onViewClicked, so that handler must tell the buttons apart by the view it
 * receives. unbind undoes all of this exactly once: it clears the target, removes every listener
 * and drops the view references.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnenex.iot.fit.R;

public class SportNewActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound/unbound marker: unbind sets it to null, and a later unbind call sees
     * that and throws.
     */
    private SportNewActivity target;

    /**
     * The view fields are kept only so that unbind can find the views again and remove their
     * listeners.
     */
    private View rlClose;
    private View ivPause;
    private View ivContinue;
    private View ivStop;
    private View ivMap;
    private View ivParentSettings;
    private View ivMapAddGaode;
    private View ivMapDisGoogle;
    private View ivMapDisGaode;
    private View ivMapAddGoogle;

    /**
     * Uses the activity window's decor view as the lookup root, so the activity's content view
     * must already be set before this runs.
     */
    public SportNewActivity_ViewBinding(SportNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final here because each anonymous listener below captures it and calls back
     * into it on every click.
     */
    public SportNewActivity_ViewBinding(final SportNewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when no view with this id exists under source, and the quoted
        // text goes into its error message.
        view = Utils.findRequiredView(source, R.id.rl_close, "method 'onViewClicked'");
        rlClose = view;
        // The debouncing listener drops a click that follows another debounced click in the same
        // frame, so a double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pause, "method 'onViewClicked'");
        ivPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_continue, "method 'onViewClicked'");
        ivContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_stop, "method 'onViewClicked'");
        ivStop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClicked'");
        ivMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_parent_settings, "method 'onViewClicked'");
        ivParentSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_add_gaode, "method 'onViewClicked'");
        ivMapAddGaode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_dis_google, "method 'onViewClicked'");
        ivMapDisGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_dis_gaode, "method 'onViewClicked'");
        ivMapDisGaode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_add_google, "method 'onViewClicked'");
        ivMapAddGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Checks the target before touching any field, so a second unbind fails fast instead of
        // dereferencing views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing each listener stops the views from holding anonymous listeners that capture the
        // activity after it is gone.
        rlClose.setOnClickListener(null);
        rlClose = null;
        ivPause.setOnClickListener(null);
        ivPause = null;
        ivContinue.setOnClickListener(null);
        ivContinue = null;
        ivStop.setOnClickListener(null);
        ivStop = null;
        ivMap.setOnClickListener(null);
        ivMap = null;
        ivParentSettings.setOnClickListener(null);
        ivParentSettings = null;
        ivMapAddGaode.setOnClickListener(null);
        ivMapAddGaode = null;
        ivMapDisGoogle.setOnClickListener(null);
        ivMapDisGoogle = null;
        ivMapDisGaode.setOnClickListener(null);
        ivMapDisGaode = null;
        ivMapAddGoogle.setOnClickListener(null);
        ivMapAddGoogle = null;
    }
}
