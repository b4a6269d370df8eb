/*
 * Collects a contact email, a feedback text and an optional list of pictures, checks them, and
 * submits them as a signed request. getDataBindingConfig builds the adapter and binds the form
 * state, and its nav-bar click handler runs the checks and the network call. That handler relies
 * on initViewModel having already filled the state and request fields, since it binds and reads
 * them directly. A picked image goes through resultCallback, which asks for an upload token and
 * leaves two observers to carry the chosen path on from the token and upload replies. onCreate
 * watches commitResult, closing the page on success and showing a toast on failure.
 */
package com.evnenex.iot.fit.ui.account;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evnenex.devices.zhblesdk.GenericCallback;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.evnenex.iot.fit.ui.adapter.FeedbackAdapter;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.mvvm.architecture.domain.request.Requester;
import com.mvvm.architecture.ui.page.StateHolder;

import io.reactivex.schedulers.Schedulers;
import app.request.handler.FailureHandler;
import handler.BackClickHandler;
import app.listener.FeedbackSaveObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import api.repository.AccountApi;
import app.util.CustomToast;
import app.util.KeyUtils;
import app.util.PictureSelectorHelper;
import app.util.RequestSigner;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.regex.Pattern;

public class FeedbackActivity extends EvnenexBaseActivity {
    public NavBarState navBarState;
    /**
     * Form text bound to the layout; its phone field is the value tested against the email pattern
     * below.
     */
    public FeedbackSate feedbackState;
    public UserInfoRequest userInfoRequest;
    public FeedbackAdapter feedbackAdapter;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        feedbackAdapter = new FeedbackAdapter(this);
        // A new adapter is made on each call, so the adapter field always refers to the one passed
        // to the binding below.
        feedbackAdapter.setOnItemClickListener(new GenericCallback(this, 4));
        return new DataBindingConfig(R.layout.activity_feekback, BR.navBarState, navBarState)
                .addBindingParam(BR.click, new FeedbackBindingHolder())
                .addBindingParam(BR.state, feedbackState)
                .addBindingParam(BR.adapter, feedbackAdapter)
                .addBindingParam(BR.navBarClick, new BackClickHandler(this, view->{
                    // The nav-bar click handler validates and then submits; each failed check
                    // shows a toast and returns before any request is built.
                    boolean isEmail;
                    if(!feedbackState.phone.get().isEmpty()){
                        String email = feedbackState.phone.get();
                        isEmail = email != null && email.length() > 0
                                && Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", email);
                    }else {
                        isEmail = false;
                    }

                    if (!isEmail) {
                        CustomToast.show(this, StringUtils.getString(R.string.mine_feedbook_email, null));
                        return;
                    }
                    // Content must be non-empty, but whitespace-only text still passes this check.
                    if (feedbackState.content.get().isEmpty()) {
                        CustomToast.show(this, StringUtils.getString(R.string.mine_feedbook_hint, null));
                        return;
                    }
                    Requester requester = userInfoRequest;
                    String phone = feedbackState.phone.get();
                    String content = feedbackState.content.get();
                    ArrayList<String> pictureList = feedbackState.pictureList;
                    AccountApi repository = AccountApi.instance;
                    // A TreeMap keeps its keys sorted, so iteration over the parameters has a
                    // fixed order whatever the insertion order.
                    TreeMap<String, Object> params = new TreeMap<>();
                    if (pictureList != null && pictureList.size() > 0) {
                        // Pictures are sent as "(first,second,...)"
                        StringBuffer buffer = new StringBuffer("(");
                        // For the list [a.jpg, b.jpg] the loop yields "(a.jpg,b.jpg)", with no
                        // comma after the last item. A null or empty list leaves the pictures key
                        // out entirely.
                        for (int i = 0; i < pictureList.size(); i++) {
                            buffer.append(pictureList.get(i));
                            if (i != pictureList.size() - 1) {
                                buffer.append(",");
                            }
                        }
                        params.put("pictures", buffer.append(")").toString());
                    }
                    params.put("phone", phone);
                    params.put("content", content);
                    // The timestamp is in whole seconds; for example, 12345678 ms becomes 12345.
                    params.put("timestamp", System.currentTimeMillis() / 1000L);
                    params.put("salt", KeyUtils.generateRandomString());
                    // The sign goes in last. At that moment the map passed to signParams holds
                    // pictures (if any), phone, content, timestamp and salt, and not the sign
                    // itself.
                    params.put("sign", RequestSigner.signParams(params, KeyUtils.readKeyFromAssets()));
                    // The request runs on the io scheduler and results arrive on the main thread.
                    // The subscription is handed to requester.addDisposable, and both the success
                    // and error handlers are built with that requester.
                    requester.addDisposable(repository.retrofitApi.feedback(params).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                            .subscribe(new androidx.constraintlayout.core.state.BirthdayAndSyncResetCallbacks(requester, 2), new FailureHandler(requester, 0)));
                }));
    }

    /**
     * Receives the picture-selector result. Only the first selected item is used, and its
     * compressed path is what both observers carry.
     */
    public OnResultCallbackListener<LocalMedia> resultCallback = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public final void onResult(ArrayList<LocalMedia> selectList) {
            showLoadingDialog(StringUtils.getString(R.string.uploading,null));
            String path = selectList.get(0).getCompressPath();
            // Both observers are attached before requestToken() so that the token reply has a
            // listener. Observers from an earlier pick are removed first, so only the current
            // path is handled.
            userInfoRequest.uploadResult.removeObservers(FeedbackActivity.this);
            userInfoRequest.tokenResult.removeObservers(FeedbackActivity.this);
            userInfoRequest.uploadResult.observe(FeedbackActivity.this, new FeedbackResultObserver(FeedbackActivity.this,path));
            userInfoRequest.tokenResult.observe(FeedbackActivity.this,new FeedbackSaveObserver(FeedbackActivity.this,path));
            userInfoRequest.requestToken();
        }

        @Override
        public final void onCancel() {
            // Cancelling the pick only hides the loading dialog.
            disMissLoadingDialog();
        }
    };

    /**
     * Binding target for the layout's click variable; it exposes the activity and a
     * PictureSelectorHelper created once per holder.
     */
    public final class FeedbackBindingHolder {
        public final FeedbackActivity activity = FeedbackActivity.this;
        public PictureSelectorHelper binding = new PictureSelectorHelper();

    }

    @Override
    public final void initViewModel() {
        // These activity-scoped objects are read later by the binding config and the callbacks, so
        // they must be set before either runs.
        userInfoRequest = getActivityScopeViewModel(UserInfoRequest.class);
        feedbackState = getActivityScopeViewModel(FeedbackSate.class);
        navBarState = getActivityScopeViewModel(NavBarState.class);
        navBarState.title.set(StringUtils.getString(R.string.mine_feedback, null));
        navBarState.subtitle.set(StringUtils.getString(R.string.feed_back_done, null));
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // commitResult always hides the loading dialog first, then either closes the page on
        // success or keeps it open with a save-failed toast.
        userInfoRequest.commitResult.observe(this, resource -> {
            disMissLoadingDialog();
            if (resource.isSuccess()){
                FeedbackActivity.this.finish();
            }else{
                CustomToast.show(getBaseContext(),StringUtils.getString(R.string.save_failed,null));
            }
        });
    }

    /**
     * phone and content start as "", so the .get().isEmpty() checks above do not meet null on a
     * fresh page. pictureList is a plain list rather than a State, so changing it does not notify
     * bindings.
     */
    public static class FeedbackSate extends StateHolder {
        public final State<String> phone = new State<>("");
        public final State<String> content = new State<>("");
        public final State<ArrayList<String>> pictures = new State<>(new ArrayList<String>());
        public final State<Boolean> addVisible = new State<>(true);
        public final ArrayList<String> pictureList = new ArrayList<>();
    }
}
