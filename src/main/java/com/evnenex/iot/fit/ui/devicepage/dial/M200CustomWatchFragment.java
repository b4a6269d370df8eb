/*
 * Shows the custom watch faces in a grid backed by watchFaceCustomInfoList; a tap goes to
 * M200WatchFaceItemClickListener with this fragment. SavedCustomFacesLoader runs on an io thread,
 * since subscribeOn comes before map, and its result reaches UserInfoAndFaceListCallbacks on the
 * main thread; a load error is only printed.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.health.platform.client.impl.ipc.UserInfoAndFaceListCallbacks;

import com.evnenex.iot.fit.R;
import com.yc.nadalsdk.watchface.bean.WatchFaceCustomInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.dial.M200WatchFaceItemClickListener;
import app.ui.dial.WatchFaceAdapter;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * M200 custom watch-face page: a grid of the custom faces; the list is loaded off the main thread
 * and handed to UserInfoAndFaceListCallbacks kind 3, and a tap on a face opens ImageWatchFaceActivity.
 */
public class M200CustomWatchFragment extends Fragment {
    /**
     * Starts empty, so the grid shows nothing when the view first appears.
     */
    public List<WatchFaceCustomInfo> watchFaceCustomInfoList = new ArrayList<>();
    public WatchFaceAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_watch, container, false);
        // The raw cast holds because the field is created as an ArrayList; the adapter is given
        // this same list reference.
        adapter = new WatchFaceAdapter(getActivity(), (ArrayList) watchFaceCustomInfoList);
        GridView gridView = view.findViewById(R.id.gridView);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new M200WatchFaceItemClickListener(this));
        Flowable.just(0).subscribeOn(Schedulers.io()).map(new androidx.databinding.SavedCustomFacesLoader())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserInfoAndFaceListCallbacks(this, 3), error -> error.printStackTrace());
        return view;
    }
}
