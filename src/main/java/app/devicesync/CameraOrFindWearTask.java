package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import emitters.Emitter;
import observable.ObservableFactory;

/**
 * Kind 0 sends a camera status command; every other kind, including negative ones, sends the
 * find-wear command.
 */
public final class CameraOrFindWearTask implements ObservableFactory.EmitterProvider {

    public final int kind;
    public final UteAtbSdkManager manager;

    public CameraOrFindWearTask(UteAtbSdkManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public void subscribe(Emitter emitter) {
        switch (this.kind) {
            case 0:
                // Status 2 here; WorkoutOrPairTask sends 1 and then 0.
                androidx.activity.result.c_2.f(manager.uteBleConnection.setCameraStatus(2),
                        androidx.appcompat.widget.a_2.d("setCameraStatus  response = "), "UteAtbSdkManager", emitter,
                        "UteAtbSdkManager");
                break;
            default:
                androidx.activity.result.c_2.f(manager.uteBleConnection.setFindWearCmd(1),
                        androidx.appcompat.widget.a_2.d("setFindWearCmd  response = "), "UteAtbSdkManager", emitter,
                        "UteAtbSdkManager");
                break;
        }
    }
}
