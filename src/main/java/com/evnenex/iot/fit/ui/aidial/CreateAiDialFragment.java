/*
 * Runs the AI watch face chat. It observes the stored messages for the current user and device,
 * appends a status row when any exist, puts a guide row first and hands the list to
 * AiMessageAdapter. Four observers handle the result streams on AIWatchFaceRequest. Resending a
 * prompt sets generating, swaps the last row for a generating row and calls requestAiWatchDial.
 * Choosing an image opens CropImageActivity sized for the connected watch under request code 203.
 * At start it also asks the server for the AI dial count of this model and MAC.
 */
package com.evnenex.iot.fit.ui.aidial;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.AiMessageEntity;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.AIWatchFaceRequest;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.yc.pedometer.utils.SPUtil;

import api.repository.AccountApi;
import app.devicesync.WatchFaceCallback;
import devicesync.WatchFaceErrorCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import observer.AiDialResultObserver;
import observer.DialDataResultObserver;
import observer.DialResultObserver;
import observer.ReplyResultObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class CreateAiDialFragment extends BaseFragment {

    /**
     * Serves both as the size threshold for adding the status row and as the index where the guide
     * row is inserted.
     */
    private static final int INITIAL_VALUE = 0;
    public AiMessageAdapter adapter = new AiMessageAdapter();
    public CreateAiDialState state;
    public AIWatchFaceRequest request;
    /**
     * 表盘是否在生成中
     */
    public boolean generating = false;

    public class FragmentClickProxy {
        public final CreateAiDialFragment fragment = CreateAiDialFragment.this;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Relies on state having been assigned in initViewModel; the adapter is also exposed to
        // the layout as BR.adapter.
        return new DataBindingConfig(R.layout.fragment_create_ai_dial, BR.vm, state)
                .addBindingParam(BR.click, new FragmentClickProxy())
                .addBindingParam(BR.adapter, adapter);
    }

    @Override
    public void initViewModel() {
        state = getFragmentScopeViewModel(CreateAiDialState.class);
        request = this.getFragmentScopeViewModel(AIWatchFaceRequest.class);

        //先从数据库中拿到数据库的值
        int sessionId = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();
        String deviceAddresss = DeviceConfig.getInstance().getDeviceAddress();

        EvnenexSportDB database = EvnenexSportDB.Companion.getInstance(Utils.getApp());
        if (AppConfigs.getInstance().getUserBean() != null) {
            AppConfigs.getInstance().getUserBean().getUserId();
        }
        LiveData<List<AiMessageEntity>> listLiveData = database.getAiMessageDao().getAllLiveData(sessionId, deviceAddresss);
        // Each emission rebuilds the adapter's list from scratch, and the rows below are added to
        // the emitted list itself.
        listLiveData.observe(this, new Observer<List<AiMessageEntity>>() {
            @Override
            public void onChanged(List<AiMessageEntity> messageEntities) {
                //添加加载类型
                if (messageEntities.size() > INITIAL_VALUE) {
                    AiMessageEntity messageEntity = request.createMessageEntity(generating);
                    messageEntities.add(messageEntity);
                }

                //在列表最前面插入引导消息
                int userId = AppConfigs.getInstance().getUserBean().getUserId();
                String address = DeviceConfig.getInstance().getDeviceAddress();
                // The time is whole seconds cast to int, and it is part of the guide row's id.
                int timestamp = (int) (System.currentTimeMillis() / 1000L);
                String id = userId + address + timestamp + "guide";
                // Type -1 makes the adapter inflate the guide layout; its content and image path
                // are empty strings.
                AiMessageEntity messageEntity = new AiMessageEntity(id, userId, address, timestamp, "", "", -1);
                messageEntities.add(INITIAL_VALUE, messageEntity);
                adapter.messages.clear();
                adapter.messages.addAll(messageEntities);
                adapter.notifyDataSetChanged();
            }
        });

        request.replyResult.observe(this, new ReplyResultObserver(this, 0));

        request.aiDialResult.observe(this, new AiDialResultObserver(this, 0));

        this.request.dialDataResult.observe(this, new DialDataResultObserver(this, 0));

        this.request.dialResult.observe(this, new DialResultObserver(this, 0));


        adapter.setOnItemClickListener(new AiMessageAdapter.MessageItemClickListener() {
            @Override
            public void onMessageClick(AiMessageEntity entity) {
                // Set before building the row so that createMessageEntity returns the generating
                // variant. For example, [guide, user, stop] becomes [guide, user, generating].
                generating = true;
                //用生成中的消息替换掉最后一条消息
                AiMessageEntity messageEntity = request.createMessageEntity(generating);
                adapter.replaceLastMessage(messageEntity);
                // Sends the clicked user message's text, a fixed brand string and the current user
                // id.
                request.requestAiWatchDial(entity.getContent(), "ExampleBrand", AppConfigs.getInstance().getUserId());
            }

            @Override
            public void onSetDialClick(AiMessageEntity entity) {
                //按设备分辨率裁剪生成的图片
                Uri uri = Uri.fromFile(new File(entity.getImagePath()));
                // Models are matched by the stored device name to pick the crop size.
                // WATCH_LARK_PRO gets 356x400, and WATCH_M200 or WATCH_LARK3 get 368x448. Any
                // other model, including an unmatched one, uses the resolution saved in SPUtil.
                DeviceModelEnum deviceModel = DeviceModelEnum.fromDeviceName(DeviceConfig.getInstance().getDeviceName());
                int width;
                int height;
                if (deviceModel == DeviceModelEnum.WATCH_LARK_PRO) {
                    width = 356;
                    height = 400;
                } else if (deviceModel != DeviceModelEnum.WATCH_M200 && deviceModel != DeviceModelEnum.WATCH_LARK3) {
                    width = SPUtil.getInstance(CreateAiDialFragment.this.requireContext()).getResolutionWidth();
                    height = SPUtil.getInstance(CreateAiDialFragment.this.requireContext()).getResolutionHeight();
                } else {
                    width = 368;
                    height = 448;
                }
                // Locks the crop box to the width-to-height ratio, resizes the output to exactly
                // that size and sets the same size as the minimum crop result. For WATCH_LARK_PRO
                // that is a 356:400 box producing a 356x400 image.
                CropImageOptions options = new CropImageOptions();
                options.guidelines = CropImageView.Guidelines.ON;
                options.outputRequestWidth = width;
                options.outputRequestHeight = height;
                options.outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_EXACT;
                options.minCropResultWidth = width;
                options.minCropResultHeight = height;
                options.aspectRatioX = width;
                options.aspectRatioY = height;
                options.fixAspectRatio = true;
                Activity activity = CreateAiDialFragment.this.getActivity();
                options.validate();
                options.validate();
                Intent intent = new Intent();
                intent.setClass(activity, CropImageActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                // Started from the activity rather than the fragment, so the result reaches the
                // host activity's onActivityResult with code 203.
                activity.startActivityForResult(intent, 203);
            }
        });


        //查询ai表盘次数
        AppConfigs.getInstance().getUserId();
        DeviceModelEnum deviceModel = DeviceModelEnum.fromDeviceName(DeviceConfig.getInstance().getDeviceName());
        // Request body for the count query: the device model's modelName under "code" and the
        // device MAC under "mac".
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("code", deviceModel.modelName);
        map.put("mac", DeviceConfig.getInstance().getDeviceAddress());
        // The request keeps the subscription so it can dispose it. The network call runs on the io
        // scheduler, and the success or error callback, each built with the request and 1, runs on
        // the main thread.
        request.addDisposable(AccountApi.instance.aiApi.aiWatchDialCount(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new WatchFaceCallback(request, 1), new WatchFaceErrorCallback(request, 1)));

    }


    /**
     * UI state for the chat: the prompt text, an item list, a max count defaulting to 10, and a
     * status layout visibility defaulting to 4, which is View.INVISIBLE.
     */
    public static class CreateAiDialState extends StateHolder {
        public final State<String> prompt = new State<>("");

        public final State<List<AiMessageEntity>> items = new State<>(new ArrayList<AiMessageEntity>());

        public final State<Integer> maxCount = new State<>(10);

        public final State<Integer> statusLayoutVisibility = new State<>(4);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Puts a 10dp gap around each chat row.
        recyclerView.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(10.0F)));
    }

}
