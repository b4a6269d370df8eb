/*
 * Generated binding for the image watch-face layout. It maps eleven views but has no variables or
 * observable fields. The constructor locates the views through sViewsWithIds, passes slot 10 to
 * the superclass as syncWatchFaceText, and requests one rebind. executeBindings only clears the
 * dirty flags, so this binding never writes to a view.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evnenex.iot.fit.R;

public class ActivityImageWatchFaceBindingImpl extends ActivityImageWatchFaceBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 is
        // left for the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.riv_image_watch_face_preview, 4);
        sViewsWithIds.put(R.id.riv_image_watch_face_widget, 5);
        sViewsWithIds.put(R.id.choose_ai_img, 6);
        sViewsWithIds.put(R.id.tv_select_bg, 7);
        sViewsWithIds.put(R.id.mPositionRecyclerView, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
        sViewsWithIds.put(R.id.tv_sync_watch_face, 10);
    }

    public ActivityImageWatchFaceBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eleven slots, covering the root plus the ten ids mapped above. No included layouts are
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityImageWatchFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[10]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the single bit 0x1 and schedules a bind, which here only clears the flags.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No views depend on data, so clearing the flags is all the bind has to do.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, and invalidateAll in the constructor then narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
