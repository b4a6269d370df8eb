/*
 * Shows the user's past AI-generated watch faces in a two-column grid. It observes stored messages
 * for the current user and device, passing 1, the value AiMessageAdapter uses for AI image
 * replies. Each non-empty result replaces the contents of AiHistoryMessageAdapter and hides the
 * empty text through state.status. Item clicks are handed to AiHistoryAndErrorCallbacks, built
 * with this fragment and 3.
 */
package com.evnenex.iot.fit.ui.aidial;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.health.platform.client.impl.ipc.AiHistoryAndErrorCallbacks;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.AiMessageEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.AIWatchFaceRequest;
import com.evnenex.iot.fit.ui.sport.GridLayoutItemDecoration;
import com.blankj.utilcode.util.Utils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建ai表盘历史数据，直接读取到数据库即可
 */
public class CreateAiDialHistoryFragment extends BaseFragment {

    public AiHistoryMessageAdapter adapter = new AiHistoryMessageAdapter();
    public CreateAiDialHistoryState state;

    /**
     * Minimum count above which rows are shown; zero means an empty emission is ignored.
     */
    private static final int INITIAL_VALUE = 0;
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Relies on state having been assigned in initViewModel before this config is used.
        return new DataBindingConfig(R.layout.fragment_create_ai_dial_history, BR.vm,state);
    }

    @Override
    public void initViewModel() {
        state = getFragmentScopeViewModel(CreateAiDialHistoryState.class);
        AIWatchFaceRequest request = this.getFragmentScopeViewModel(AIWatchFaceRequest.class);

        //先从数据库中拿到数据库的值
        int sessionId = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();
        String deviceAddresss = DeviceConfig.getInstance().getDeviceAddress();

        EvnenexSportDB database = EvnenexSportDB.Companion.getInstance(Utils.getApp());
        if (AppConfigs.getInstance().getUserBean() != null) {
            AppConfigs.getInstance().getUserBean().getUserId();
        }
        // Only rows for this user id and device address are returned, so switching devices shows a
        // different history.
        LiveData<List<AiMessageEntity>> listLiveData = database.getAiMessageDao().getAllReceiveMessageLiveData(sessionId, deviceAddresss,1);
        listLiveData.observe(this, new Observer<List<AiMessageEntity>>() {
            @Override
            public void onChanged(List<AiMessageEntity> messageEntities) {
                // An empty emission changes nothing, so rows shown earlier stay on screen and the
                // empty text stays as it was.
                if (messageEntities.size() > INITIAL_VALUE) {
                    // Status is the empty text's visibility. It starts VISIBLE in the state class
                    // and turns INVISIBLE only once data exists.
                    state.status.set(View.INVISIBLE);
                    adapter.items.clear();
                    adapter.items.addAll(messageEntities);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.setOnItemClickListener(new AiHistoryAndErrorCallbacks(this,3));
    }


    /**
     * Holds the empty-text visibility that the layout binds to.
     */
    public static class CreateAiDialHistoryState extends StateHolder {

        public final State<List<AiMessageEntity>> items = new State<>(new ArrayList<AiMessageEntity>());

        public final State<Integer> status = new State<>(View.VISIBLE);

    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        int spanCount = 2;
        // Two spans put two watch face images side by side in each row.
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The gaps between cells come from GridLayoutItemDecoration using the item_ai_dial_divide
        // drawable.
        GridLayoutItemDecoration gridLayoutItemDecoration=new GridLayoutItemDecoration(recyclerView.getContext(), R.drawable.item_ai_dial_divide);
        recyclerView.addItemDecoration(gridLayoutItemDecoration);
    }
}
