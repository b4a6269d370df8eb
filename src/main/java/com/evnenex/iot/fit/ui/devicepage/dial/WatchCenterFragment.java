/*
 * Loads the watch-face market one page of dialSecCount faces at a time. refreshWatchList asks
 * WatchCenterLoader for the next page on an io thread, and the pager stops once totalCount is
 * covered. onWatchList takes each page on the main thread, updates watchList, refreshes the grid
 * and shows the empty-list tip when nothing is there. MusicListAdapter draws each face's picture
 * and, on a tap, opens a WatchTransferDialog with its picture, id and file.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.WatchTransferDialog;
import com.yc.pedometer.dial.HttpRequestor;
import com.yc.pedometer.dial.UIFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.dial.WatchCenterLoader;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Watch-face market tab: the faces the dial server lists, page by page; a tap opens the transfer dialog.
 */
public class WatchCenterFragment extends Fragment {
    public static int currentTab;
    public Context context;
    public List<UIFile> watchList = new ArrayList<>();
    public BaseAdapter adapter;
    /** Faces the server has in all; set by WatchCenterLoader. */
    public int totalCount;
    /** Last page asked for (the server counts from 1). */
    public int dialSec;
    /**
     * Page size sent to the server as count, and also the step used to decide whether another page
     * remains.
     */
    public int dialSecCount = 18;
    public View noDialTip;
    /** Pictures, files and ids of the faces the app's own server lists (WatchListConsumer), index for index. */
    public List<String> picUrls = new ArrayList<>(), binUrls = new ArrayList<>(), watchIds = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wacth_center, container, false);
        context = getActivity();
        noDialTip = view.findViewById(R.id.no_dial_tip);
        adapter = new MusicListAdapter();
        ((GridView) view.findViewById(R.id.xxListView)).setAdapter(adapter);
        refreshWatchList(this);
        return view;
    }

    /** Asks for the next page while the server has more faces than the pages read so far. */
    public static void refreshWatchList(WatchCenterFragment fragment) {
        // The first call, with dialSec 0, always goes out. Example with totalCount 40: after page
        // 2, 36 < 40, so page 3 is requested; after page 3, 54 >= 40 and paging stops. Until a
        // response raises totalCount above 0, a second call returns at once.
        if (fragment.dialSec != 0 && fragment.dialSec * fragment.dialSecCount >= fragment.totalCount) {
            return;
        }
        // The page number is raised before the request goes out, so dialSec names the page in
        // flight even if that request fails.
        fragment.dialSec++;
        HashMap<String, Object> params = new HashMap<>();
        params.put("dialSec", fragment.dialSec);
        params.put("count", fragment.dialSecCount);
        Flowable.just(fragment.dialSec).map(new WatchCenterLoader(fragment, new HttpRequestor(), params))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> fragment.onWatchList((List<UIFile>) list), error -> ((Throwable) error).printStackTrace());
    }

    /** One page replaces the list; later pages are appended. */
    public void onWatchList(List<UIFile> list) {
        // When every face fits on one page, the result replaces the list, so loading the first
        // page again does not duplicate it. With more faces, every page, the first included, is
        // appended to what is already there.
        if (totalCount <= dialSecCount) {
            watchList = list;
        } else {
            watchList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        updateView();
    }

    public void updateView() {
        // Called after each page, so the tip follows whether any face has arrived yet.
        noDialTip.setVisibility(watchList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public class MusicListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return watchList.size();
        }

        @Override
        public Object getItem(int position) {
            return watchList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the list has no stable ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and then reused, so everything below is set again for each
            // position.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.xxitemwatch, parent, false);
            }
            UIFile face = watchList.get(position);
            ImageView image = convertView.findViewById(R.id.ivBiaoPan);
            Glide.with(context).load(face.getPicUrl()).into(image);
            // The listener captures this position's face and is replaced on every bind, so a
            // reused row never opens a face it showed before.
            image.setOnClickListener(v -> new WatchTransferDialog(context, WatchTransferDialog.Status.NotStart,
                    face.getPicUrl(), String.valueOf(face.getId()), face.getBinUrl(), null).show());
            return convertView;
        }
    }
}
