/*
 * Lists custom-dial templates. On view creation, the templates already unpacked are read from the
 * database, sorted and shown in a grid. At the same time, the dial server's list is fetched on an
 * io thread and handed to onZipList on the main thread. onZipList keeps that list in watchList and
 * zipInfos and starts one independent download for each template whose zip is not yet in the
 * CustomDial folder; each download runs on io and its unzip step on the main thread. A tap stores
 * the grid position in the static selectedIndex before the next screen starts.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnenex.iot.fit.R;
import com.yc.pedometer.dial.DialZipInfo;
import com.yc.pedometer.dial.DialZipPreInfo;
import com.yc.pedometer.dial.HttpRequestor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.dialog.OnlineDialAdapter;
import app.ui.dial.DialZipDownloader;
import app.ui.dial.DialZipUnzipConsumer;
import app.ui.dial.WatchZipListLoader;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import storage.DatabaseHolder;

/**
 * Custom-dial tab: the zip templates the dial server lists, downloaded and unpacked on the phone;
 * those already unpacked are read back from the database. A template opens CustomDialOneActivity.
 */
public class CustomWatchFragment extends Fragment {
    public static int STATE;
    /**
     * Static, so it outlives this fragment and holds the grid position of the last tap; it indexes
     * the adapter's list, which is localDialInfos in its sorted order.
     */
    public static int selectedIndex;
    public Context context;
    public String dialDir;
    public OnlineDialAdapter adapter;
    public List<DialZipInfo> watchList = new ArrayList<>();
    public List<DialZipInfo> zipInfos = new ArrayList<>();
    public ArrayList<DialZipPreInfo> localDialInfos = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_watch, container, false);
        context = getActivity();
        dialDir = context.getExternalFilesDir("CustomDial").getPath();
        localDialInfos.addAll(DatabaseHolder.getInstance(context).getDialZipPreInfos());
        // Sorting uses DialZipPreInfo's natural ordering, so the grid order and the positions
        // stored in selectedIndex both follow it.
        Collections.sort(localDialInfos);
        adapter = new OnlineDialAdapter(context, localDialInfos);
        GridView grid = view.findViewById(R.id.gridView);
        grid.setAdapter(adapter);
        // a template opens the custom-dial screen, which reads it by selectedIndex
        grid.setOnItemClickListener((parent, item, position, id) -> {
            selectedIndex = position;
            startActivity(new Intent(context, CustomDialOneActivity.class));
        });
        Flowable.just(0).map(new WatchZipListLoader(this, new HttpRequestor(), new HashMap()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onZipList((List<DialZipInfo>) list), error -> ((Throwable) error).printStackTrace());
        return view;
    }

    /** Each template not yet on the phone is downloaded, then unpacked into a folder of the same name. */
    public void onZipList(List<DialZipInfo> list) {
        // Both fields end up pointing to the same list object as the server's result.
        watchList = zipInfos = list;
        for (int i = 0; i < list.size(); i++) {
            // Example: dpi "240*240" and id 7 give DialCustom_240x240_7; this name, with and
            // without .zip, names both the archive and the folder it is unpacked into.
            String name = "DialCustom_" + list.get(i).getDpi().replace("*", "x") + "_" + list.get(i).getId();
            // Only the zip's presence decides; a template whose zip is already in dialDir is
            // neither downloaded nor unpacked again here.
            if (!new File(dialDir, name + ".zip").exists()) {
                Flowable.just(0).map(new DialZipDownloader(this, list.get(i).getFile(), dialDir, name + ".zip"))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DialZipUnzipConsumer(this, dialDir, name + ".zip", name, i), error -> ((Throwable) error).printStackTrace());
            }
        }
    }
}
