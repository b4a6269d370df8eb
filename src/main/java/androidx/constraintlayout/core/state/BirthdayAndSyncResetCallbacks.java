/*
 * Serves two roles. As an Rx consumer, kind picks one of four reactions to the value; as a
 * date-picker listener, it passes the chosen date to target as epoch seconds whatever kind is.
 * Kind 1 logs an error, kind 2 publishes a user-info commit result, and kind 3 restores the AI
 * face sync label and re-enables it. Any other kind resets the label, progress and clickability of
 * the image watch-face screen.
 */
package androidx.constraintlayout.core.state;

import app.picker.OnDateSelectedListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.evnenex.iot.fit.ui.account.BirthdaySelectListener;
import com.evnenex.iot.fit.ui.devicepage.dial.AIWatchFaceFragment;
import com.evnenex.iot.fit.ui.devicepage.dial.ImageWatchFaceActivity;
import com.mvvm.architecture.data.response.DataResult;
import io.reactivex.functions.Consumer;
import java.util.Date;

/** Shared callback; kind selects what accept or onDateSelected does with target. */
public final class BirthdayAndSyncResetCallbacks implements Consumer, OnDateSelectedListener {
    public final Object target;
    public final int kind;

    public BirthdayAndSyncResetCallbacks(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 1:
                ((Throwable) obj).printStackTrace();
                LogUtils.e("DataPageRequest", ((Throwable) obj).getMessage());
                return;
            case 2:
                ((UserInfoRequest) target).commitResult.setValue((DataResult) obj);
                return;
            case 3: {
                // A second after a failed send the AI face can be sent again.
                AIWatchFaceFragment fragment = (AIWatchFaceFragment) target;
                fragment.aiWatchFaceState.statusText.set(StringUtils.getString(R.string.syncWathch, null));
                fragment.aiWatchFaceState.enabled.set(true);
                return;
            }
            // Any kind outside 1 to 3, including 0, casts target to ImageWatchFaceActivity here.
            default: {
                ImageWatchFaceActivity activity = (ImageWatchFaceActivity) target;
                activity.binding.syncWatchFaceText.setText(StringUtils.getString(R.string.syncWathch, null));
                // Progress back at 0 and a clickable label return the screen to its state before a
                // sync.
                activity.progressBar.setProgress(0);
                activity.binding.syncWatchFaceText.setClickable(true);
            }
        }
    }

    /**
     * The division truncates, so 90999 ms gives 90 s. The int cast holds at most 2147483647
     * seconds, and larger values wrap negative.
     */
    @Override
    public void onDateSelected(Date date) {
        // The birthday is kept in whole seconds.
        ((BirthdaySelectListener) target).onSelected((int) (date.getTime() / 1000));
    }
}
