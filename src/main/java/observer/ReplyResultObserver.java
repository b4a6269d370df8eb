/*
 * Receives the path of the saved image and stores it as an AI message row for the current user and
 * device.
 */
package observer;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.AiMessageEntity;
import com.evnenex.iot.fit.ui.aidial.CreateAiDialFragment;

/** Kind 0 (CreateAiDialFragment): the AI image, saved on the phone, is kept as a received message. */
public final class ReplyResultObserver implements Observer<String> {
    public final Object target;
    public final int kind;

    public ReplyResultObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(String imagePath) {
        CreateAiDialFragment fragment = (CreateAiDialFragment) target;
        // Generation ends as soon as a path arrives, before the row is built.
        fragment.generating = false;
        int userId = AppConfigs.getInstance().getUserBean().getUserId();
        String address = DeviceConfig.getInstance().getDeviceAddress();
        // Seconds since the epoch, cast to int. The same value is used in the id and as the row's
        // time.
        int timestamp = (int) (System.currentTimeMillis() / 1000L);
        // The id is a plain concatenation: user 7, device "D" and second 1000 give "7D1000reply".
        // Two replies in the same second for the same user and device get the same id.
        AiMessageEntity entity = new AiMessageEntity(userId + address + timestamp + "reply", userId, address, timestamp, imagePath, "", 1);
        EvnenexSportDB.Companion.getInstance(Utils.getApp()).getAiMessageDao().insert(entity);
    }
}
