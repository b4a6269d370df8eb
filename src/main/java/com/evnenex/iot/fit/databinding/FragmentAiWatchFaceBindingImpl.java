/*
 * Connects the AI watch face screen's views to an AIWatchFaceState held in mState and a ClickProxy
 * held in mListener. A change to any of the state's five observable fields, or to either variable,
 * sets a bit in dirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits and pushes only the affected values into the edit field, preview image, input frame,
 * progress bar and title text. Text typed into the field flows back into state.title through
 * TextChangeListener. Clicks on three views reach select with ids 1 to 3, which acts on the
 * fragment held by mListener.
 */
package com.evnenex.iot.fit.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.devices.enums.DeviceModelEnum;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.AIWatchFaceFragment;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import app.click.IndexClickListener;
import app.ui.dial.CameraPermissionClickListener;
import app.ui.dial.DismissClickListener;
import app.ui.dial.ImagePreviewItem;
import app.ui.dial.PickImageClickListener;
import app.dialog.BottomSelectDialog;
import com.google.gson.Gson;
import com.kunminx.architecture.BR;
import app.util.BitmapLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds the AI watch face layout. Dirty bits: 0x1 title, 0x2 inputTitleVisibility, 0x4
 * enabled, 0x8 progress, 0x10 imagePath, 0x20 state, 0x40 listener, 0x80 full
 * rebind.
 */
public class FragmentAiWatchFaceBindingImpl extends FragmentAiWatchFaceBinding implements IndexClickListener.IndexCallback {
  /**
   * Maps two layout ids that carry no binding tag to slots 8 and 9 of the array that mapBindings
   * fills; the shown code keeps neither of those two views in a field.
   */
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static  {
    viewIdMap.put(R.id.chooseBgTv, 8);
    viewIdMap.put(R.id.choose_ai_img, 9);
  }

  /**
   * The only view this class assigns itself; the other views are handed to the superclass
   * constructor. Its visibility follows state.inputTitleVisibility.
   */
  @NonNull
  public final FrameLayout frameLayout;
  /**
   * Each IndexClickListener forwards a click to select with its own id: 1 for actionIcon, 2 for
   * clearIcon and 3 for titleText, as wired in executeBindings.
   */
  @Nullable
  public final IndexClickListener callbackTwo;
  @Nullable
  public final IndexClickListener callbackThree;
  @Nullable
  public final IndexClickListener callbackOne;
  /**
   * A single instance, attached to inputField only when the full-rebind bit is set, so ordinary
   * passes do not add it again.
   */
  public TextChangeListener textChangeListener = new TextChangeListener();
  /**
   * Starts with every bit set, but invalidateAll in the constructor replaces that with the
   * full-rebind bit alone.
   */
  public long dirtyFlags = -1L;

  public FragmentAiWatchFaceBindingImpl(@NonNull View root,
                                        @Nullable DataBindingComponent bindingComponent) {
    // Ten views are collected; the null argument means no included layouts are mapped.
    this(bindingComponent, root, mapBindings(bindingComponent,  root, 10, null, viewIdMap));
  }

  private FragmentAiWatchFaceBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
    // The casts require the layout to hold views of exactly these types at slots 1 and 3 to 7, or
    // construction throws ClassCastException.
    super(bindingComponent, root, (AppCompatEditText) bindings[4], (AppCompatImageView) bindings[3], (ImageView) bindings[1], (ProgressBar) bindings[6], (AppCompatImageView) bindings[5], (TextView) bindings[7]);
    // Clears the tags mapBindings read to locate each view; once the references are held in fields
    // the tags are no longer needed.
    this.inputField.setTag(null);
    this.actionIcon.setTag(null);
    this.previewImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.frameLayout = (FrameLayout) bindings[2];
    this.frameLayout.setTag(null);
    this.progressBar.setTag(null);
    this.clearIcon.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    this.callbackTwo = new IndexClickListener(this, 2);
    this.callbackThree = new IndexClickListener(this, 3);
    this.callbackOne = new IndexClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; the full-rebind bit alone is enough because every mask tested
        // in executeBindings includes 0x80.
        dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id leaves both variables unchanged and returns false, telling the caller the
    // variable was not accepted.
    if (BR.vm == variableId) {
        // Only the dirty bit is set under the lock; executeBindings reads mState once into a local
        // before using it.
        this.mState = (AIWatchFaceFragment.AIWatchFaceState) variable;
        synchronized(this) {
          dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    else if (BR.click == variableId) {
        // A new listener still requests a rebind, yet no view update depends on this bit alone;
        // select reads mListener at click time instead.
        this.mListener = (AIWatchFaceFragment.ClickProxy) variable;
        synchronized(this) {
          dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot passed to updateRegistration in executeBindings: 0 title, 1
    // inputTitleVisibility, 2 enabled, 3 progress, 4 imagePath; unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeStateInputText((State<String>) object, fieldId);
      case 1 :
        return onChangeStateInputTitleVisibility((State<Integer>) object, fieldId);
      case 2 :
        return onChangeStateRightIconClick((State<Boolean>) object, fieldId);
      case 3 :
        return onChangeStateProgress((State<Integer>) object, fieldId);
      case 4 :
        return onChangeStatePreviewUrl((State<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStateInputText(State<String> StateInputText, int fieldId) {
    // Only a whole-value notification (BR._all) marks the field dirty; any other property id
    // returns false and causes no rebind. The four handlers below follow the same rule.
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStateInputTitleVisibility(State<Integer> StateInputTitleVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStateRightIconClick(State<Boolean> StateRightIconClick, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStateProgress(State<Integer> StateProgress, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStatePreviewUrl(State<String> StatePreviewUrl, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    // The bits are copied and cleared under the lock, so a change arriving while the views are
    // being updated sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    AIWatchFaceFragment.AIWatchFaceState state = this.mState;
    String stateInputTextGet = null;
    String statePreviewUrlGet = null;
    int stateInputTitleVisibilityGet = 0;
    int stateProgressGet = 0;
    boolean stateRightIconClickGet = false;

    // 0xbf is every bit except the listener bit, so a listener change by itself reads no state
    // values.
    if ((dirtyFlags & 0xbfL) != 0) {
        // 0xa1 combines the title bit with the state bit and the full-rebind bit; each of the
        // other blocks pairs its own field bit with those two, for example 0xa8 for progress.
        if ((dirtyFlags & 0xa1L) != 0) {
            State<String> stateInputText = null;
            if (state != null) {
                // read state.title
                stateInputText = state.title;
            }
            // Moves slot 0's observer to the current State, so a replaced state stops notifying
            // this binding; a null argument just drops the registration and the text stays null.
            updateRegistration(0, stateInputText);
            if (stateInputText != null) {
                // read state.title.get()
                stateInputTextGet = stateInputText.get();
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            State<Integer> stateInputTitleVisibility = null;
            if (state != null) {
                // read state.inputTitleVisibility
                stateInputTitleVisibility = state.inputTitleVisibility;
            }
            updateRegistration(1, stateInputTitleVisibility);
            // read state.inputTitleVisibility.get()
            stateInputTitleVisibilityGet = ViewDataBinding.safeUnbox(stateInputTitleVisibility != null ? stateInputTitleVisibility.get() : null);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            State<Boolean> stateRightIconClick = null;
            if (state != null) {
                // read state.enabled
                stateRightIconClick = state.enabled;
            }
            updateRegistration(2, stateRightIconClick);
            // read state.enabled.get()
            stateRightIconClickGet = ViewDataBinding.safeUnbox(stateRightIconClick != null ? stateRightIconClick.get() : null);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            State<Integer> stateProgress = null;
            if (state != null) {
                // read state.progress
                stateProgress = state.progress;
            }
            updateRegistration(3, stateProgress);
            // read state.progress.get()
            stateProgressGet = ViewDataBinding.safeUnbox(stateProgress != null ? stateProgress.get() : null);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            State<String> statePreviewUrl = null;
            if (state != null) {
                // read state.imagePath
                statePreviewUrl = state.imagePath;
            }
            updateRegistration(4, statePreviewUrl);
            if (statePreviewUrl != null) {
                // read state.imagePath.get()
                statePreviewUrlGet = statePreviewUrl.get();
            }
        }
    }

    if ((dirtyFlags & 0xa1L) != 0) {
        // TextViewBindingAdapter.setText returns early when the text is unchanged, so the echo
        // from TextChangeListener writing state.title does not rewrite the field or loop.
        TextViewBindingAdapter.setText(this.inputField, stateInputTextGet);
    }
    if ((dirtyFlags & 0x80L) != 0) {
        // All three text callbacks are null and only the inverse listener is given, so each edit
        // reaches TextChangeListener.onChange.
        TextViewBindingAdapter.setTextWatcher(this.inputField, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        this.actionIcon.setOnClickListener(this.callbackOne);
        this.clearIcon.setOnClickListener(this.callbackTwo);
        this.titleText.setOnClickListener(this.callbackThree);
    }
    if ((dirtyFlags & 0xb0L) != 0) {
        ImageView previewImage = this.previewImage;
        ((RequestBuilder) ((RequestBuilder) Glide.with(previewImage.getContext()).load(statePreviewUrlGet).centerCrop().override(368, 448)).dontAnimate()).into(previewImage);
    }
    if ((dirtyFlags & 0xa2L) != 0) {
        // The raw int from the state is passed straight to setVisibility, so the state must hold
        // one of the View visibility constants.
        this.frameLayout.setVisibility(stateInputTitleVisibilityGet);
    }
    if ((dirtyFlags & 0xa8L) != 0) {
        this.progressBar.setProgress(stateProgressGet);
    }
    if ((dirtyFlags & 0xa4L) != 0) {
        this.titleText.setEnabled(stateRightIconClickGet);
    }
  }
  @Override
  public final void select(int sourceId) {
        // Every case first checks mListener; with no ClickProxy set, a click does nothing.
        boolean listenerEnable = false;
        switch(sourceId) {
            case 2: {
                // listener enable
                listenerEnable = mListener != null;
                if (listenerEnable) {
                        AIWatchFaceFragment.ClickProxy proxy = mListener;
                        AIWatchFaceFragment mthis = proxy.fragment;
                        // Sends the typed title with the fixed string "acme" and the current user
                        // id, then empties the title and sets the input frame's visibility to 0,
                        // which is View.VISIBLE.
                        mthis.aiWatchFaceRequest.requestAiWatchDial(mthis.aiWatchFaceState.title.get(), "acme",
                                AppConfigs.getInstance().getUserId());
                        proxy.fragment.aiWatchFaceState.title.set("");
                        proxy.fragment.aiWatchFaceState.inputTitleVisibility.set(0);
                }
                break;
            }
            case 3: {
                // listener enable
                listenerEnable = mListener != null;
                if (listenerEnable) {
                        AIWatchFaceFragment owner = mListener.fragment;
                        // Models that isSpecialModel rejects return silently, before any other
                        // check; the next two checks show a toast and return when the watch is
                        // disconnected or no background file name is set.
                        if (!DeviceModelEnum.isSpecialModel(
                                DeviceModelEnum.fromDeviceName(DeviceConfig.getInstance().getDeviceName()))) {
                            return;
                        }

                        if (!owner.uteBleClient.isConnected()) {
                            ToastUtils.showShort(StringUtils.getString(R.string.watch_disconnect, null));
                            return;
                        }

                        if (TextUtils.isEmpty(owner.bgFileName)) {
                            ToastUtils.showShort(StringUtils.getString(R.string.image_watch_face_bg_no_change, null));
                            return;
                        }

                        LogUtils.i("AIWatchFaceFragment","下载同步");
                        // Reads the stored background list; each entry's name is resolved to a
                        // file under imageWatchFace in the app's external files directory.
                        ImageWatchFace watchFace = SPUtil.getInstance().setGetImageWatchFaceSp();
                        BaseFragment fragment = owner;
                        List<ImageWatchFace.ImageInfo> infoList = watchFace.getImageInfoList();

                        // build preview items for the stored background images
                        ArrayList<ImagePreviewItem> list = new ArrayList<>();
                        // A null list yields no items. An item is marked checked only when its
                        // file exists, and only then is a bitmap decoded at the width and height
                        // held in the stored watch face params.
                        for (int i = 0; infoList != null && i < infoList.size(); i++) {
                            ImagePreviewItem item = new ImagePreviewItem();
                            int index = infoList.get(i).getIndex();
                            String name = infoList.get(i).getName();
                            String path = fragment.requireContext().getExternalFilesDir(null) + "/imageWatchFace/" + name;
                            File file = new File(path);
                            boolean exists = file.exists();
                            item.position = index;
                            item.name = name;
                            item.checked = exists;
                            if (exists) {
                                WatchFaceParams watchFaceParams = SPUtil.getInstance().getWatchFaceParams();
                                int width = watchFaceParams.getWidth();
                                int height = watchFaceParams.getHeight();
                                fragment.requireContext();
                                item.preview = BitmapLoader.decodeSampledBitmap(file, width, height);
                            }
                            list.add(item);
                        }

                        // Only the first preview item is used: the first stored entry whose index
                        // equals its position is removed, the list is saved, imageSyncPending is
                        // set and applyImageWatchFace runs.
                        if (list.size() > 0) {
                            // remove the first stored background
                            ImagePreviewItem first = list.get(0);
                            LogUtils.i("AIWatchFaceFragment",
                                    "点击了删除 info =" + new Gson().toJson(first));
                            int removeIndex = first.position;
                            ImageWatchFace removeFace = SPUtil.getInstance().setGetImageWatchFaceSp();
                            List<ImageWatchFace.ImageInfo> removeList = removeFace.getImageInfoList();
                            if (removeList != null) {
                                for (int i = 0; i < removeList.size(); i++) {
                                    if (removeIndex == removeList.get(i).getIndex()) {
                                        removeList.remove(i);
                                        break;
                                    }
                                }
                                SPUtil.getInstance().setGetImageWatchFaceSp(removeFace);
                                owner.imageSyncPending = true;
                                owner.applyImageWatchFace();
                            }
                        }

                        // Sets enabled to false, which disables titleText on the next binding
                        // pass.
                        owner.aiWatchFaceState.enabled.set(Boolean.FALSE);

                        ImageWatchFace watchFace1 = SPUtil.getInstance().setGetImageWatchFaceSp();
                        List<ImageWatchFace.ImageInfo> imageInfoList = watchFace1.getImageInfoList();

                        // The new entry's index is one more than the largest stored index.
                        // Example: indices 2 and 3 remain after removal, max becomes 3 and the new
                        // entry gets 4; an empty list gives -1 + 1 = 0. A null list skips the
                        // append entirely.
                        int max = -1;
                        if (imageInfoList != null) {
                            for (int i = 0; i < imageInfoList.size(); i++) {
                                int index = imageInfoList.get(i).getIndex();
                                max = Math.max(index, max);
                            }

                            max = max + 1;
                            ImageWatchFace.ImageInfo imageInfo = new ImageWatchFace.ImageInfo();
                            imageInfo.setIndex(max);
                            imageInfo.setName(owner.bgFileName);
                            imageInfoList.add(imageInfo);
                            watchFace1.setImageInfoList(imageInfoList);
                            SPUtil.getInstance().setGetImageWatchFaceSp(watchFace1);
                        }

                        // Runs whether or not an entry was appended above.
                        owner.applyImageWatchFace();
                }
                break;
            }
            case 1: {
                // listener enable
                listenerEnable = mListener != null;
                if (listenerEnable) {
                        AIWatchFaceFragment mthis = mListener.fragment;
                        // Offers album, camera and cancel choices in a bottom dialog; the album
                        // and camera listeners get the fragment, the cancel listener gets nothing.
                        BottomSelectDialog.BottomSelectDialogBuilder builder = new BottomSelectDialog.BottomSelectDialogBuilder(mthis.getActivity());
                        builder.albumListener = new PickImageClickListener(mthis);
                        builder.photoListener = new CameraPermissionClickListener(mthis);
                        builder.cancelListener = new DismissClickListener();
                        builder.create().show();
                }
                break;
            }
        }
  }
  /**
   * Two-way binding path: copies the EditText text into state.title.
   */
  public class TextChangeListener implements InverseBindingListener {
    /**
     * Reads mState when called, so an edit goes to whichever state is bound at that moment; with
     * no state or no title State the text is dropped.
     */
    @Override
    public void onChange() {
        // Inverse of state.title.get()
        //         is state.title.set((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
        // localize variables for thread safety
        // state
        AIWatchFaceFragment.AIWatchFaceState state = FragmentAiWatchFaceBindingImpl.this.mState;
        // state.title.set((java.lang.String) callbackArg_0)
        boolean stateInputTextJavaLangObjectNull = false;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state.title
        State<java.lang.String> stateInputText = null;

        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {

            stateInputText = state.title;

            stateInputTextJavaLangObjectNull = (stateInputText) != (null);
            if (stateInputTextJavaLangObjectNull) {

                stateInputText.set(callbackArg_0);
            }
        }
    }
  }
}
