/*
 * Item handler that opens ImageWatchFaceActivity from the fragment's host activity whichever item
 * is tapped; position and id are not passed on.
 */
package app.ui.dial;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evnenex.iot.fit.ui.devicepage.dial.ImageWatchFaceActivity;
import com.evnenex.iot.fit.ui.devicepage.dial.M200CustomWatchFragment;

public final class M200WatchFaceItemClickListener implements AdapterView.OnItemClickListener {

    public final M200CustomWatchFragment fragment;

    public M200WatchFaceItemClickListener(M200CustomWatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // getActivity() must be non-null here, so the fragment has to be attached when the click
        // arrives.
        Intent intent = new Intent(fragment.getActivity(), ImageWatchFaceActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
