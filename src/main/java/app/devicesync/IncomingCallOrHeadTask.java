/*
 * Does one of two unrelated jobs on each subscription, chosen by kind, and both reuse target,
 * number and name. Kind 0 treats target as the manager and notifies the watch of an incoming call.
 * Any other kind treats target as LoginActivity, downloads an image using number as the source,
 * saves it under name and stores the file path as the head icon.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.ui.account.LoginActivity;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import app.util.BitmapUtils;

public final class IncomingCallOrHeadTask implements ObservableOnSubscribe {

    public final int kind;
    public final Object target;
    public final String number;
    public final String name;

    public IncomingCallOrHeadTask(String number, String name, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.number = number;
        this.name = name;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 0:
                UteAtbSdkManager manager = (UteAtbSdkManager) this.target;
                String number = this.number;
                String name = this.name;
                androidx.activity.result.WatchResponseLogger.logAndEmit(manager.uteBleConnection.notifyIncomingCall(number, name),
                        new StringBuilder("notifyIncomingCall response ="), "UteAtbSdkManager", emitter,
                        "UteAtbSdkManager");
                break;
            default:
                LoginActivity activity = (LoginActivity) this.target;
                String source = this.number;
                String saveName = this.name;
                // The download and the save both run on the subscribing thread, so this branch
                // blocks until they finish and only then calls onComplete.
                String fileName = BitmapUtils.saveBitmapToFile(BitmapUtils.downloadBitmap(source), saveName);
                activity.appConfigs.setHeadIconPath(fileName);
                emitter.onComplete();
                break;
        }
    }
}
