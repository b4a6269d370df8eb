/*
 * Shows and edits the user's profile: avatar, nickname, height, weight, birthday, sex and skin
 * tone. initView reads the stored values from the application's SpDeviceTools store into the
 * views. initListener then connects each row to a bottom dialog, a date picker or another
 * activity. Each dialog writes its confirmed value back to SpDeviceTools and to the matching row;
 * height and weight also go to HomePresenter as ints. The avatar is loaded once from a per-user
 * JPEG in app external storage, and activity results are passed to the ImageUtils built around
 * that avatar view.
 */
package com.evnenex.iot.fit.myapp.home.minepage.pim;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.evnenex.iot.fit.MyApplication;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.myapp.coustom.CircleFramedDrawable;
import com.evnenex.iot.fit.myapp.coustom.ImageUtils;
import com.evnenex.iot.fit.widgets.WheelViewEvnenex;
import com.evnenex.iot.fit.myapp.home.HomePresenter;
import com.evnenex.iot.fit.myapp.home.minepage.more.UserPreference;
import com.evnenex.iot.fit.myapp.home.minepage.pim.nickname.ChangeNameActivity;
import com.evnenex.iot.fit.myapp.utils.DateUtils;
import com.evnenex.iot.fit.myapp.utils.FileUtil;
import com.evnenex.iot.fit.myapp.utils.LogUtils;
import com.evnenex.iot.fit.myapp.utils.OkUtils;
import com.evnenex.iot.fit.myapp.utils.SpDeviceTools;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zkk.view.rulerview.RulerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 个人信息管理
 */
public class PIMActivity extends AppCompatActivity {
    private static final String TAG = "PIMActivity";
    /**
     * Request code used by gotoCamera. onActivityResult does not check codes; it hands every
     * result to ImageUtils.
     */
    private static final int REQUEST_CAPTURE = 1001;
    private static final int REQUEST_PHOTO = 1002;
    private static final int REQUEST_CROP_PHOTO = 1003;
    private Context mContext;
    private RelativeLayout mLlBack;
    private TextView mTvTitle;
    private TextView mTvTitleCenter;
    private TextView mTvRight;
    private LinearLayout mLlHead;
    private TextView mEtName;
    private LinearLayout mLlQrCode;
    private ImageView mIvQrCode;
    private LinearLayout mLlHeight;
    private TextView mTvHeight;
    private LinearLayout mLlWeight;
    private TextView mTvWeight;
    private LinearLayout mLlBirthday;
    private TextView mTvShowBirthday;
    private LinearLayout mLlSex;
    private TextView mTvSex;
    private LinearLayout mLlSkin;
    private ImageView mIvSkin;
    private LinearLayout mLlChangedPassword;
    private LinearLayout mLlName;
    /**
     * Skin id chosen in the skin dialog, and 0 means nothing has been chosen yet. Because it is a
     * field, a choice carries over into the next opening of the dialog while this activity lives.
     */
    private int skinId = 0;
    /**
     * Height that is confirmed if the ruler never reports a move; the ruler callback overwrites
     * it.
     */
    private float mHeightValue = 165;
    private float mWeightValue;
    private String sex;
    /**
     * Wheel position from the sex dialog: 0 is female and 1 is male. This matches the get_sex() ==
     * 1 test in initView, so the position is stored as is.
     */
    private int selectItem;
    private SpDeviceTools spDeviceTools;
    private ImageView mIvIcon;
    /**
     * Avatar decoded in initUserIcon; it stays null when no avatar is recorded or the file cannot
     * be decoded.
     */
    private Bitmap mSavedPhoto = null;
    private ImageUtils miuImageUtils;
    private HomePresenter homePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_p_i_m);

        // Needed by onResume and by the height and weight confirm buttons.
        homePresenter = new HomePresenter(this);

        initView();
    }

    private void initView() {
        mContext = this;
        mLlBack = (RelativeLayout) findViewById(R.id.ll_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitleCenter = (TextView) findViewById(R.id.tv_title_center);
        mTvRight = (TextView) findViewById(R.id.tv_Right);
        mLlHead = (LinearLayout) findViewById(R.id.ll_head);
        mEtName = (TextView) findViewById(R.id.et_name);
        mLlQrCode = (LinearLayout) findViewById(R.id.ll_qr_code);
        mIvQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        mLlHeight = (LinearLayout) findViewById(R.id.ll_height);
        mTvHeight = (TextView) findViewById(R.id.tv_height);
        mLlWeight = (LinearLayout) findViewById(R.id.ll_weight);
        mTvWeight = (TextView) findViewById(R.id.tv_weight);
        mLlBirthday = (LinearLayout) findViewById(R.id.ll_birthday);
        mTvShowBirthday = (TextView) findViewById(R.id.tv_show_birthday);
        mLlSex = (LinearLayout) findViewById(R.id.ll_sex);
        mTvSex = (TextView) findViewById(R.id.tv_sex);
        mLlSkin = (LinearLayout) findViewById(R.id.ll_skin);
        mIvSkin = (ImageView) findViewById(R.id.iv_skin);
        mLlChangedPassword = (LinearLayout) findViewById(R.id.ll_changed_password);
        mLlName = (LinearLayout) findViewById(R.id.ll_name);
        mIvIcon = (ImageView) findViewById(R.id.iv_icon);

        mTvTitleCenter.setText(getResources().getString(R.string.mine_pim));

        // Initial values come from this instance, while the dialogs write back through
        // MyApplication.getSpDeviceTools().
        spDeviceTools = MyApplication.getSpDeviceTools();
        // 设置个人资料
        mTvHeight.setText(spDeviceTools.get_height() + "");
        mTvWeight.setText(spDeviceTools.get_weight() + "");
        mTvShowBirthday.setText(spDeviceTools.get_birthday());
        // Any value other than 1, including an unset one, shows female.
        mTvSex.setText(spDeviceTools.get_sex() == 1 ? getResources().getString(R.string.male) : getResources().getString(R.string.female));
        mEtName.setText(spDeviceTools.get_name());
        int skin = spDeviceTools.get_skin();
        // Values 1 to 4 pick a swatch drawable. Any other value, such as 0 when nothing is saved,
        // leaves the layout's own background.
        switch (skin) {
            case 1:
                mIvSkin.setBackground(getResources().getDrawable(R.drawable.skin_color_1));
                break;
            case 2:
                mIvSkin.setBackground(getResources().getDrawable(R.drawable.skin_color_2));
                break;
            case 3:
                mIvSkin.setBackground(getResources().getDrawable(R.drawable.skin_color_3));
                break;
            case 4:
                mIvSkin.setBackground(getResources().getDrawable(R.drawable.skin_color_4));
                break;
            default:
                break;
        }
        // 头像
        initUserIcon();
        // Listeners are attached only after the rows hold their stored values, because the dialogs
        // take their starting point from those texts.
        initListener();
    }

    /**
     * Clicks on the height, weight, sex and skin rows open bottom dialogs, and a click on birthday
     * opens a date picker. The password and nickname rows start their own activities, and back
     * finishes this one.
     */
    private void initListener() {
        mLlBack.setOnClickListener(v -> finish());
        // 头像
        mLlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // 身高
        mLlHeight.setOnClickListener(v -> showHeightDialog());
        // 体重
        mLlWeight.setOnClickListener(v -> showWeightDialog());
        // 生日
        mLlBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthday();
            }
        });
        // 性别
        mLlSex.setOnClickListener(v -> showSexDialog());
        // 肤色
        mLlSkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSkinDialog();
            }
        });
        // 修改密码
        mLlChangedPassword.setOnClickListener(v -> startActivity(new Intent(PIMActivity.this, ChangedPasswordActivity.class)));
        // 修改昵称
        mLlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PIMActivity.this, ChangeNameActivity.class));
            }
        });

    }

    /**
     * Opens a bottom dialog with a ruler from 100 to 240 in steps of 1, starting at the shown
     * height. The ruler callback updates mHeightValue and the dialog label. Confirm stores the
     * float, sends it to HomePresenter cut to an int (172.6 becomes 172) and copies the label back
     * to the row.
     */
    private void showHeightDialog() {

        AlertDialog mDialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window is styled, and the inflated layout becomes its
        // content through window.setContentView further down, not through the builder.
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupAnimation);
        View view = View.inflate(this, R.layout.alert_dialog_height, null);

        RulerView rulerView = (RulerView) view.findViewById(R.id.ruler_height);
        Button button = (Button) view.findViewById(R.id.bt_ok);
        final TextView mTvDialogHeight = (TextView) view.findViewById(R.id.tv_height);
        mTvDialogHeight.setText(mTvHeight.getText().toString());
        // Float.valueOf followed by intValue drops the fraction, so a shown 172.5 starts the ruler
        // at 172. A non-numeric text throws NumberFormatException here.
        rulerView.setValue(Float.valueOf(mTvHeight.getText().toString()).intValue(), 100, 240, 1);
        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mHeightValue = value;
                mTvDialogHeight.setText(value + "");
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getSpDeviceTools().set_height(mHeightValue);
                homePresenter.setHeight((int) mHeightValue);
                mTvHeight.setText(mTvDialogHeight.getText().toString());
                mDialog.dismiss();
            }
        });
        window.setContentView(view);
        //一定要在setContentView之后调用，否则无效
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Back or a tap outside closes the dialog without saving, since only the confirm button
        // writes.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
    }

    /**
     * Works like showHeightDialog with a range of 25 to 206. The weight layout reuses the
     * ruler_height and tv_height ids. Confirm stores mWeightValue, sends it to HomePresenter cut
     * to an int and copies the label to the weight row.
     */
    private void showWeightDialog() {
        final AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupAnimation);
        View view = View.inflate(this, R.layout.alert_dialog_weight, null);

        RulerView rulerView = (RulerView) view.findViewById(R.id.ruler_height);
        Button button = (Button) view.findViewById(R.id.bt_ok);
        final TextView mTvDialogWeight = (TextView) view.findViewById(R.id.tv_height);
        mTvDialogWeight.setText(mTvWeight.getText().toString());
        rulerView.setValue(Float.valueOf(mTvWeight.getText().toString()).intValue(), 25, 206, 1);
        rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                mWeightValue = value;
                mTvDialogWeight.setText(value + "");
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getSpDeviceTools().set_weight(mWeightValue);
                homePresenter.setWeight((int) mWeightValue);
                mTvWeight.setText(mTvDialogWeight.getText().toString());
                mDialog.dismiss();
            }
        });
        window.setContentView(view);
        //一定要在setContentView之后调用，否则无效
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
    }

    /**
     * Opens a date picker that preselects the stored birthday. It allows dates from 1 January of
     * the year 85 years back up to today's date 14 years back. A picked date is formatted with
     * DateUtils.getYYMMDD and written both to the row and to SpDeviceTools.
     */
    private void birthday() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();//最小时间
        Calendar endDate = Calendar.getInstance();//最大时间

        String strYear = DateUtils.getSystemYY();
        String strMonth = DateUtils.getSystemMM();
        String strDay = DateUtils.getSystemDD();

        // The system date parts come in as strings; Integer.valueOf throws if a part is not
        // numeric.
        int year = Integer.valueOf(strYear);
        int month = Integer.valueOf(strMonth);
        int day = Integer.valueOf(strDay);

        // The shown birthday text is turned into a timestamp and then split into year, month and
        // day strings, so it must be in the format DateUtils parses.
        long getStringToDate = DateUtils.getStringToDate(mTvShowBirthday.getText().toString()) * 1000L;//秒换成毫秒

        String getYear = DateUtils.getYear(getStringToDate);
        String getDateMonth = DateUtils.getDateMonth(getStringToDate);
        String getDateDay = DateUtils.getDateDay(getStringToDate);

        Integer getYearInt = Integer.valueOf(getYear);
        Integer getDateMonthInt = Integer.valueOf(getDateMonth);
        Integer getDateDayInt = Integer.valueOf(getDateDay);

        // 可选范围：85 岁到 14 岁
        startDate.set(year - 85, Calendar.JANUARY, 1);
        // Calendar months count from 0, so the 1-based month is reduced by 1: month 3 becomes
        // index 2, which is March. For example, on 15 March of year Y the latest allowed birthday
        // is 15 March of Y-14 and the earliest is 1 January of Y-85.
        endDate.set(year - 14, month - 1, day);

        // The stored birthday's month gets the same shift from 1-based to 0-based.
        selectedDate.set(getYearInt, getDateMonthInt - 1, getDateDayInt);
        new TimePickerBuilder(PIMActivity.this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {

                mTvShowBirthday.setText(DateUtils.getYYMMDD(date.getTime()));
                MyApplication.getSpDeviceTools().set_birthday(DateUtils.getYYMMDD(date.getTime()));
            }
        })
                .isCyclic(false)
                .setSubmitText(getResources().getString(R.string.watch_disturb_dialog_ok))
                .setCancelText(getResources().getString(R.string.pickerview_cancel))
                .setLabel("", "", "", null, null, null)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTextColorCenter(getResources().getColor(R.color.tab_text_select))
                .build()
                .show();

    }

    /**
     * Offers a two-item wheel with female at position 0 and male at 1, starting at 0. The item
     * listener records the position and its label; confirm saves the position as the sex code,
     * shows the label and closes.
     */
    private void showSexDialog() {
        final AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupAnimation);
        View view = View.inflate(this, R.layout.alert_dialog_sex, null);
        WheelViewEvnenex wheelView = (WheelViewEvnenex) view.findViewById(R.id.wv_sex);
        Button button = (Button) view.findViewById(R.id.bt_ok);
        final List lists = new ArrayList();
        lists.add(getResources().getString(R.string.female));
        lists.add(getResources().getString(R.string.male));
        wheelView.lists(lists)
                .fontSize(50)
                .showCount(2)
                .select(0)
                .listener(new WheelViewEvnenex.OnWheelViewItemSelectListener() {
                    @Override
                    public void onItemSelect(int position) {
                        selectItem = position;
                        sex = (String) lists.get(position);
                    }
                })
                .build();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is saved and the label is only shown; the position order matches
                // initView's decoding.
                MyApplication.getSpDeviceTools().set_sex(selectItem);
                mTvSex.setText(sex);
                mDialog.dismiss();
            }
        });

        window.setContentView(view);
        //一定要在setContentView之后调用，否则无效
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
    }

    /**
     * Shows a radio group of skin swatches, and the change listener maps the checked button to
     * skinId. Confirm paints the swatch, saves the id and closes. While skinId is 0 it shows a
     * toast instead and the dialog stays open.
     */
    private void showSkinDialog() {
        final AlertDialog mDialog = new AlertDialog.Builder(this).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popupAnimation);
        View view = View.inflate(this, R.layout.alert_dialog_skin, null);
        RadioGroup group = (RadioGroup) view.findViewById(R.id.rg_skin);
        Button button = (Button) view.findViewById(R.id.bt_ok);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's position in the group, counted from 1, picks the skin. Any
                // other position maps to 4, so once any button is checked skinId is always
                // between 1 and 4.
                switch (group.indexOfChild(group.findViewById(checkedId)) + 1) {
                    case 1:
                        skinId = 1;
                        break;
                    case 2:
                        skinId = 2;
                        break;
                    case 3:
                        skinId = 3;
                        break;
                    default:
                        skinId = 4;
                }
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is skinId's starting value, so this blocks confirming until a button has been
                // checked at least once in this activity.
                if (skinId == 0){
                    Toast.makeText(PIMActivity.this, "请选择你的肤色", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uses the same id-to-drawable mapping as initView, so the row now shows the
                // swatch that will be loaded on the next visit.
                switch (skinId) {
                    case 1:
                        mIvSkin.setBackground(getResources().getDrawable(R.drawable.skin_color_1));
                        break;
                    case 2:
                        mIvSkin.setBackground(getResources().getDrawable(R.drawable.skin_color_2));
                        break;
                    case 3:
                        mIvSkin.setBackground(getResources().getDrawable(R.drawable.skin_color_3));
                        break;
                    case 4:
                        mIvSkin.setBackground(getResources().getDrawable(R.drawable.skin_color_4));
                        break;
                    default:
                        break;
                }
                MyApplication.getSpDeviceTools().set_skin(skinId);
                mDialog.dismiss();
            }
        });
        window.setContentView(view);
        //一定要在setContentView之后调用，否则无效
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(true);
    }

    /**
     * Starts the camera app with an output URI from FileProvider that points to a JPEG named by
     * the current time in milliseconds, in an image folder on external storage.
     * FLAG_GRANT_WRITE_URI_PERMISSION lets the camera write through that URI. getUriForFile throws
     * IllegalArgumentException if the authority's configured paths do not cover the file. The
     * result comes back to onActivityResult under REQUEST_CAPTURE.
     */
    private void gotoCamera() {
        Log.e(TAG, "***************************打开相机***************************");
        File file = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.evnenex.iot.fit.provider", file));
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * Runs after onCreate and again on every return to this screen, for example from
     * ChangeNameActivity. Each time, the nickname from HomePresenter's user replaces the one
     * initView read from SpDeviceTools.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 设置个人资料
        mEtName.setText(homePresenter.getUser().nickname);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * 初始化头像控件数据
     */
    private void initUserIcon() {
        // Only the emptiness of this preference is checked, and its value is not used as a path.
        // When it is empty, mSavedPhoto stays null and the default head icon is shown.
        if (UserPreference.read("wantjoin_icon_path", "").length() > 0) {
            /**
             * 使用getExternalFilesDir方法可以获取到 /mnt/sdcard/Android/data/你的应用的包名/files/ 目录
             */
            // 获取保存的图片路径名
            String path = "";
            // The subfolder name is added only when this call returns a directory; otherwise path
            // stays empty.
            if (getExternalFilesDir("image/*") != null) {
                    path += "image/*";
            }
            // The file name is the user id from OkUtils followed by wantjoin.jpg, so each user id
            // maps to its own avatar file. BitmapFactory.decodeFile returns null for a missing or
            // undecodable file, which also leads to the default icon.
            File file = new File(getExternalFilesDir(path), OkUtils.getPreUserId() + "wantjoin.jpg");
            Log.e(TAG, file.getAbsolutePath());
            mSavedPhoto = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
        CircleFramedDrawable circleFramedDrawable = null;
        // The round drawable is built only from a decoded bitmap; without one it stays null and
        // the mipmap head icon is shown.
        if (mSavedPhoto != null) {
            //Bitmap → Drawable
            circleFramedDrawable = CircleFramedDrawable.getInstance(this, mSavedPhoto);
        }
        if (mSavedPhoto != null) {
            mIvIcon.setImageDrawable(circleFramedDrawable);        //显示保存的图片文件.
        } else {
            mIvIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_user_head));
        }
        // ImageUtils receives the icon view, the bitmap and the drawable, and the last two may be
        // null. It later handles the results that onActivityResult forwards to it.
        miuImageUtils = new ImageUtils(this, mIvIcon, mSavedPhoto, circleFramedDrawable);


    }

    /**
     * Passes every result to ImageUtils whatever its request code; the null check skips this if
     * initUserIcon has not built it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e(TAG, "onActivityResult()");
        if (miuImageUtils != null) {
            Log.e(TAG, miuImageUtils.toString());
            miuImageUtils.onActivityResult(requestCode, resultCode, data);
        }
    }

}
