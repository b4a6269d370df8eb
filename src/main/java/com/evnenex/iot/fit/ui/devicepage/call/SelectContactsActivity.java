/*
 * Contact picker. ContactsLoader reads contacts on an io thread and ContactsLoadConsumer receives
 * them on the main thread. They are shown through ContactsAdapter, and the search box filters
 * them. Choose-all, back, import and selection-count events go to listeners that receive this
 * activity and a mode number. allContacts keeps the full set, and displayedContacts is the very
 * list the adapter holds, so search refills it in place. The maximum selection comes from the
 * "maxSelectCount" extra, default 100. onDestroy disposes the load subscription.
 */
package com.evnenex.iot.fit.ui.devicepage.call;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.devices.bean.ContactPerson;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.ClearEditText;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import devicesync.AdapterItemClickListener;

import java.util.ArrayList;

import listeners.BirthdayPickerClickListener;
import listeners.ContactsLoadConsumer;
import listeners.ContactsLoader;
import listeners.MainActionClickListener;
import listeners.ActionClickListener;

import statusbar.StatusBarHelper;

/**
 * 联系人选择页
 */
public class SelectContactsActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public ContactsAdapter adapter;
    /**
     * Must be changed in place, never reassigned; the adapter keeps this exact list.
     */
    public ArrayList<ContactPerson> displayedContacts;
    /**
     * Unfiltered source that search copies from.
     */
    public ArrayList<ContactPerson> allContacts;
    public TextView titleTv;
    public TextView rightTv;
    public Dialog loadingDialog;
    public TextView contactCountTv;
    public ClearEditText searchEditText;
    /**
     * Contact-load subscription, disposed in onDestroy.
     */
    public Disposable disposable;

    /**
     * The adapter is built on displayedContacts so both point at one list.
     */
    public SelectContactsActivity() {
        ArrayList<ContactPerson> contacts = displayedContacts = new ArrayList<>();
        adapter = new ContactsAdapter(contacts);
        allContacts = new ArrayList<>();
        new ArrayList<>();
        DeviceConfig.getInstance();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contacts);
        StatusBarHelper.makeTransparent(this);

        // Without the extra, at most 100 contacts are allowed.
        int MAX_COUNT = getIntent().getIntExtra("maxSelectCount", 100);
        adapter.maxSelectCount = MAX_COUNT;

        titleTv = findViewById(R.id.tv_title);
        rightTv = findViewById(R.id.tv_title_right);

        titleTv.setText(R.string.not_selected);

        rightTv.setText(R.string.choose_all);
        rightTv.setOnClickListener(new MainActionClickListener(this, 0));
        findViewById(R.id.ll_back).setOnClickListener(new BirthdayPickerClickListener(this, 0));
        contactCountTv = findViewById(R.id.contactCountTv);
        RecyclerView recyclerView = findViewById(R.id.contactRecycleView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        SideBar sideBar = findViewById(R.id.sideBar);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
        });

        TextView cancelSearchTv = findViewById(R.id.cancelSearchTv);
        cancelSearchTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // Clearing the text fires afterTextChanged with an empty key, which restores the
                // full list and hides the keyboard.
                searchEditText.setText("");
            }
        });

        searchEditText = findViewById(R.id.editText);
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                String searchKey = editable.toString();
                // An empty key restores every contact; any other key filters them.
                if (searchKey.isEmpty()) {
                    cancelSearchTv.setVisibility(View.GONE);
                    // The list is refilled in place so the adapter sees the change.
                    displayedContacts.clear();
                    displayedContacts.addAll(allContacts);
                    adapter.notifyDataSetChanged();
                    // hide the soft keyboard
                    Activity activity = SelectContactsActivity.this;
                    if (activity == null) {
                        throw new NullPointerException("Argument 'activity' of type Activity (#0 out of 1, zero-based) is marked by @android.support.annotation.NonNull but got null for it");
                    } else {
                        Window window = activity.getWindow();
                        if (window == null) {
                            throw new NullPointerException("Argument 'window' of type Window (#0 out of 1, zero-based) is marked by @android.support.annotation.NonNull but got null for it");
                        } else {
                            // Hiding the keyboard needs a focused view's window token. If nothing
                            // has focus, an existing zero-size EditText tagged "keyboardTagView"
                            // is reused, or one is added to the decor view, and it takes focus.
                            // The tag lookup stops a new view being added on every clear.
                            View currentFocus = window.getCurrentFocus();
                            if (currentFocus == null) {
                                View decorView = window.getDecorView();
                                View localFocus = decorView.findViewWithTag("keyboardTagView");
                                if (localFocus == null) {
                                    EditText editText = new EditText(window.getContext());
                                    editText.setTag("keyboardTagView");
                                    ViewGroup decor = (ViewGroup) decorView;
                                    decor.addView(editText, 0, 0);
                                    currentFocus = editText;
                                } else {
                                    currentFocus = localFocus;
                                }

                                currentFocus.requestFocus();
                            }
                            // The manager comes from the app context; when it is null, the
                            // keyboard step is skipped.
                            Object systemService = Utils.getApp().getSystemService("input_method");
                            if (systemService != null) {
                                InputMethodManager hideIMM = (InputMethodManager) systemService;
                                hideIMM.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                            }
                            // The total is refreshed after the full list is restored.
                            contactCountTv.setText(StringUtils.getString(R.string.total_contacts, displayedContacts.size()));
                        }
                    }
                } else {
                    cancelSearchTv.setVisibility(View.VISIBLE);
                    // Case-sensitive substring match on name or phone number; for example, key
                    // "138" keeps a contact whose phone is "13800001111".
                    ArrayList<ContactPerson> filteredContacts = new ArrayList<>();
                    for (ContactPerson contact : allContacts) {
                        if (contact.name.contains(searchKey) || contact.phoneNumber.contains(searchKey)) {
                            filteredContacts.add(contact);
                        }
                    }
                    // The contents are swapped in place before the count and the adapter are
                    // refreshed.
                    displayedContacts.clear();
                    displayedContacts.addAll(filteredContacts);
                    contactCountTv.setText(StringUtils.getString(R.string.total_contacts, displayedContacts.size()));
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // The adapter's count-change callback goes to a listener holding this activity with mode
        // 3.
        adapter.setOnItemClickListener(new AdapterItemClickListener(this, 3));
        findViewById(R.id.importTv).setOnClickListener(new ActionClickListener(this, 0));

        // Loading runs off the main thread, and results arrive on the main thread so the consumer
        // can touch views.
        disposable = io.reactivex.Observable.create(new ContactsLoader(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ContactsLoadConsumer(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Disposing stops results from reaching a destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
