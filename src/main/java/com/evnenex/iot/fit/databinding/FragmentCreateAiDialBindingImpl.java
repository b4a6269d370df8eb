/*
 * Binds the AI dial creation screen: an input box two-way bound to the state's prompt, a send
 * button, a status layout whose visibility comes from the state, and a text showing the remaining
 * count. A change on any of the three state fields sets a bit in dirtyFlags. executeBindings then
 * copies and clears those bits, re-registers each observed field and pushes only the changed
 * values to the views. Typing flows back into prompt through textWatcherListener. A tap on the
 * send button reaches select, which checks the prompt, stores a message row and calls
 * requestAiWatchDial on the fragment's request object.
 */
package com.evnenex.iot.fit.databinding;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.AiMessageEntity;
import com.kunminx.architecture.BR;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.aidial.CreateAiDialFragment;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.kunminx.architecture.ui.state.State;

import app.click.IndexClickListener;

import app.util.CustomToast;

public class FragmentCreateAiDialBindingImpl extends FragmentCreateAiDialBinding implements IndexClickListener.IndexCallback {
    /**
     * Views with no binding expression are found by id. mapBindings puts recyclerView at index 5
     * and inputLayout at index 6 of the bindings array, after the tagged views at indices 0 to 4.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.recyclerView, 5);
        viewIds.put(R.id.inputLayout, 6);
    }

    @NonNull
    public final LinearLayoutCompat statusLayout;

    @NonNull
    public final TextView countText;

    /**
     * Click listener for the send button. It passes index 1 back to select, which does not read
     * the index.
     */
    @Nullable
    public final IndexClickListener mCallback8;

    @NonNull
    public final AppCompatImageView sendButton;

    @NonNull
    public final AppCompatEditText inputText;

    public FragmentCreateAiDialBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, view);
        // 7 is the total count of views in the layout. The casts below depend on each view keeping
        // its tag or viewIds index, because a view at the wrong index throws a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, view, 7, null, viewIds);

        LinearLayoutCompat inputLayout = (LinearLayoutCompat)bindings[6];
        RecyclerView recyclerView = (RecyclerView)bindings[5];
        RelativeLayout rootView = (RelativeLayout)bindings[0];
        // Each tagged view has the binding tag that mapBindings used to find it cleared once it is
        // stored.
        rootView.setTag(null);
        AppCompatEditText editText = (AppCompatEditText)bindings[1];
        this.inputText = editText;
        editText.setTag(null);
        AppCompatImageView imageView = (AppCompatImageView)bindings[2];
        this.sendButton = imageView;
        imageView.setTag(null);
        LinearLayoutCompat linearLayout = (LinearLayoutCompat)bindings[3];
        this.statusLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView)bindings[4];
        this.countText = textView;
        textView.setTag(null);
        // setRootTag links the root view to this binding, so the binding can later be looked up
        // from that view.
        setRootTag(view);
        this.mCallback8 = new IndexClickListener(this, 1);
        // invalidateAll sets the full-pass bit and schedules a rebind. The first executeBindings
        // therefore fills every view and registers every field.
        invalidateAll();
    }

    /**
     * Runs on a send tap. The checks return early in this order: a generation already running
     * shows a toast, an empty prompt does nothing, and fewer than 3 characters or a maxCount of 0
     * or less shows a toast. For example, "hi" stops at the length check, while "sun" goes on.
     */
    @Override
    public final void select(int index) {
        CreateAiDialFragment.FragmentClickProxy clickProxy = this.clickProxy;
        // Until a click proxy is set through setVariable, a tap does nothing.
        if (clickProxy != null) {
            if(clickProxy.fragment.generating){
                CustomToast.show(clickProxy.fragment.getActivity(), StringUtils.getString(R.string.ai_is_creating_pls_wait, (Object[]) null));
                return;
            }
            // The text is read from the state, not from the EditText. textWatcherListener keeps
            // prompt in step with what was typed.
            String message = clickProxy.fragment.state.prompt.get();
            if(message.isEmpty()){
                return;
            }
            // 最小长度判断
            if(message.length() < 3) {
                CustomToast.show(clickProxy.fragment.getActivity(), StringUtils.getString(R.string.ai_create_need_more_message, (Object[]) null));
                return;
            }
            // 次数判断
            if(clickProxy.fragment.state.maxCount.get() <= 0){
                CustomToast.show(clickProxy.fragment.getActivity(), StringUtils.getString(R.string.ai_create_cout_finish, (Object[]) null));
                return;
            }
            // 清空输入框
            clickProxy.fragment.state.prompt.set("");
            // 开始创建
            clickProxy.fragment.generating = true;
            Application application = Utils.getApp();
            EvnenexSportDB database = EvnenexSportDB.Companion.getInstance(application);
            // When this check runs, the prompt is already cleared and generating is true. If no
            // user bean is stored, generating goes back to false and nothing is saved or sent.
            if (AppConfigs.getInstance().getUserBean() == null) {
                clickProxy.fragment.generating = false;
                return;
            }
            int userId = com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId();
            String deviceAddress = DeviceConfig.getInstance().getDeviceAddress();
            // Seconds since the epoch, cast to int, serve both as the row's time value and as the
            // last part of the message id.
            int timestamp = (int) (System.currentTimeMillis() / 1000L);
            // the message id is built from user, device and time in seconds
            String messageId = userId + deviceAddress + timestamp;
            AiMessageEntity entity = new AiMessageEntity(messageId, userId, deviceAddress, timestamp, "", message, 0);
            database.getAiMessageDao().insert(entity);
            clickProxy.fragment.request.requestAiWatchDial(message, "Acme", AppConfigs.getInstance().getUserId());
        }
    }

    /**
     * The dirty bits are taken and cleared under the lock, so a change that arrives during this
     * pass sets fresh bits for the next pass instead of being lost. Values are read first and
     * written to views afterwards. Each block runs only if its field bit, the state bit (0x8) or
     * the full-pass bit (0x40) is set.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CreateAiDialFragment.CreateAiDialState createAiDialState = this.createAiDialState;
        // These defaults are used when a value is not read in this pass. Each one is written to
        // its view only under the same mask that reads it.
        int safeUnboxCreateAiDialStateStatusLayoutVisibilityGetValue = 0;
        String createAiDialStatePromptGet = null;
        String stringValueOfCreateAiDialStateMaxCountGetValue = null;

        // 0x4f is the union of every mask below. A pass triggered only by clickProxy (0x20)
        // therefore skips all reads; select reads clickProxy at tap time instead.
        if ((dirtyFlags & 0x4fL) != 0) {
            // 0x49 is statusLayoutVisibility (0x1), state (0x8) and the full pass (0x40). Each
            // sub-mask below follows the same pattern.
            if ((dirtyFlags & 0x49L) != 0) {
                ObservableField createAiDialStateStatusLayoutVisibility = null;
                if (createAiDialState != null) {
                    // read createAiDialState.statusLayoutVisibility
                    createAiDialStateStatusLayoutVisibility = createAiDialState.statusLayoutVisibility;
                }
                // Slot 0 now watches the current statusLayoutVisibility field, so its changes
                // reach onFieldChange as case 0.
                updateRegistration(0, createAiDialStateStatusLayoutVisibility);

                // read createAiDialState.statusLayoutVisibility.get()
                safeUnboxCreateAiDialStateStatusLayoutVisibilityGetValue = ViewDataBinding.safeUnbox(createAiDialStateStatusLayoutVisibility != null ? (Integer) createAiDialStateStatusLayoutVisibility.get() : null);
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                ObservableField createAiDialStatePrompt = null;
                if (createAiDialState != null) {
                    // read createAiDialState.prompt
                    createAiDialStatePrompt = createAiDialState.prompt;
                }
                // When the state is null, the null passed here drops any listener left from an
                // earlier state object. The same holds for slots 0 and 2.
                updateRegistration(1, createAiDialStatePrompt);

                if (createAiDialStatePrompt != null) {
                    // read createAiDialState.prompt.get()
                    createAiDialStatePromptGet = (java.lang.String) createAiDialStatePrompt.get();
                }
            }
            // maxCount is shown as text. A null value unboxes to 0 and displays as "0".
            if ((dirtyFlags & 0x4cL) != 0) {
                ObservableField createAiDialStateMaxCount = null;
                if (createAiDialState != null) {
                    // read createAiDialState.maxCount
                    createAiDialStateMaxCount = createAiDialState.maxCount;
                }
                updateRegistration(2, createAiDialStateMaxCount);

                // read String.valueOf(createAiDialState.maxCount.get())
                stringValueOfCreateAiDialStateMaxCountGetValue = java.lang.String.valueOf(ViewDataBinding.safeUnbox(createAiDialStateMaxCount != null ? (Integer) createAiDialStateMaxCount.get() : null));
            }
        }
        // The data binding setText adapter skips text that already matches. Echoing typed text
        // back from prompt therefore leaves the cursor alone.
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, createAiDialStatePromptGet);
        }
        // Listener wiring happens only on the full pass (0x40), which invalidateAll sets, so the
        // watcher and the click listener are attached once per invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
            // Only the after-text-changed slot is filled. textWatcherListener copies each edit
            // back into prompt.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textWatcherListener);
            this.sendButton.setOnClickListener(this.mCallback8);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // statusLayoutVisibility holds a View visibility, so it must be VISIBLE (0),
            // INVISIBLE (4) or GONE (8). A null value gives 0, which is visible.
            this.statusLayout.setVisibility(safeUnboxCreateAiDialStateStatusLayoutVisibilityGetValue);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, stringValueOfCreateAiDialStateMaxCountGetValue);
        }
    }

    /**
     * Any set bit means a rebind is pending, including the initial value of -1.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces all bits with the full-pass bit 0x40. Every mask in executeBindings includes that
     * bit, so the next pass updates every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is statusLayoutVisibility, 1 is
     * prompt and 2 is maxCount. A true return tells the base class to schedule a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCreateAiDialStateStatusLayoutVisibility((State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeCreateAiDialStatePrompt((State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCreateAiDialStateMaxCount((State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change marks the bit. Any other field id returns false and causes no rebind.
     * The two handlers below follow the same rule.
     */
    private boolean onChangeCreateAiDialStateStatusLayoutVisibility(State<java.lang.Integer> CreateAiDialStateStatusLayoutVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass rebind the EditText text.
     */
    private boolean onChangeCreateAiDialStatePrompt(State<java.lang.String> CreateAiDialStatePrompt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 makes the next pass rebind countText.
     */
    private boolean onChangeCreateAiDialStateMaxCount(State<java.lang.Integer> CreateAiDialStateMaxCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles vm, adapter and click and returns false for any other id. Setting vm swaps the state
     * and marks 0x8, which re-reads and re-registers all three fields. Setting click stores the
     * proxy and marks 0x20, which no view write uses. notifyPropertyChanged lets observers of the
     * binding itself see each change.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.createAiDialState = (CreateAiDialFragment.CreateAiDialState) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            RecyclerView.Adapter adapter = (RecyclerView.Adapter) variable;
        }
        else if (BR.click == variableId) {
            this.clickProxy = (CreateAiDialFragment.FragmentClickProxy) variable;
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.click);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // Inverse Binding Event Handlers
    public InverseBindingListener textWatcherListener = new InverseBindingListener() {
        // Runs after each edit and copies the EditText text into prompt, but only when both the
        // state and its prompt field exist; otherwise the edit stays only in the view. Setting
        // prompt leads to onFieldChange case 1 and a rebind with the same text.
        @Override
        public void onChange() {
            // Inverse of createAiDialState.prompt.get()
            //         is createAiDialState.prompt.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputText);
            CreateAiDialFragment.CreateAiDialState createAiDialState = FragmentCreateAiDialBindingImpl.this.createAiDialState;
            // createAiDialState.prompt
            State<String> createAiDialStatePrompt = null;
            // createAiDialState != null
            boolean createAiDialStateJavaLangObjectNull = false;
            // createAiDialState.prompt != null
            boolean createAiDialStatePromptJavaLangObjectNull = false;

            createAiDialStateJavaLangObjectNull = (createAiDialState) != (null);
            if (createAiDialStateJavaLangObjectNull) {
                createAiDialStatePrompt = createAiDialState.prompt;

                createAiDialStatePromptJavaLangObjectNull = (createAiDialStatePrompt) != (null);
                if (createAiDialStatePromptJavaLangObjectNull) {
                    createAiDialStatePrompt.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): createAiDialState.statusLayoutVisibility
        flag 1 (0x2L): createAiDialState.prompt
        flag 2 (0x4L): createAiDialState.maxCount
        flag 3 (0x8L): createAiDialState
        flag 5 (0x20L): clickProxy
        flag 6 (0x40L): null
    flag mapping end*/
}
