/*
 * Pushes the signed-in user's profile to the watch when an RxJava subscriber subscribes. Physical
 * data goes first, then a step, distance and calorie goal, then the temperature unit, each sent
 * over the manager's uteBleConnection and logged as JSON. Only the last response is emitted,
 * followed by completion. As a consumer, a kind fixed at construction decides how the shared
 * target and the incoming item are cast. It then logs a request error, posts a splash config
 * result or a token failure, or resets AI or image watch face sync state.
 */
package app.devicesync;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.beniodata.bean.TokenBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.evnenex.iot.fit.request.SplashRequest;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.evnenex.iot.fit.ui.devicepage.dial.AIWatchFaceFragment;
import com.evnenex.iot.fit.ui.devicepage.dial.ImageWatchFaceActivity;
import com.blankj.utilcode.util.StringUtils;
import com.mvvm.architecture.data.response.DataResult;
import com.yc.nadalsdk.bean.MotionGoalConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.log.LogUtils;

import java.util.Calendar;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable; import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class UserProfileSyncer implements ObservableOnSubscribe, Consumer {
    public final int kind;
    public final Object target;

    /**
     * Kind 2: posts the received result unchanged to the splash request's configResult.
     */
    private void signIn(DataResult hy) {
        SplashRequest request = (SplashRequest) this.target;
        request.configResult.setValue(hy);
    }

    /**
     * Default kind: sets the sync label again, resets the progress bar to 0 and re-enables clicks
     * on the label; the tick value is not read.
     */
    private void updateProgress(Long progress) {
        ImageWatchFaceActivity activity = (ImageWatchFaceActivity) this.target;
        activity.binding.syncWatchFaceText.setText(StringUtils.getString(R.string.syncWathch, null));
        activity.progressBar.setProgress(0);
        activity.binding.syncWatchFaceText.setClickable(true);
    }

    /**
     * Kind 4: sets the AI watch face state's status text to the sync label and its enabled flag to
     * true.
     */
    private void logUpdateProgress(Long progress) {
        AIWatchFaceFragment fragment = (AIWatchFaceFragment) this.target;
        fragment.aiWatchFaceState.statusText.set(StringUtils.getString(R.string.syncWathch, null));
        fragment.aiWatchFaceState.enabled.set(Boolean.valueOf(true));
    }

    /**
     * Kind 1: prints the stack trace, then logs the message under the DataPageRequest tag.
     */
    private void getRegister(Throwable th) {
        DataPageRequest request = (DataPageRequest) this.target;
        th.printStackTrace();
        com.blankj.utilcode.util.LogUtils.e("DataPageRequest", th.getMessage());
    }

    public UserProfileSyncer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 3: posts a failure carrying the FAIL code and the error's own message to tokenResult.
     */
    private void callOnFailureAdapter(Throwable th) {
        UserInfoRequest request = (UserInfoRequest) this.target;
        DataResult<TokenBean> result = new DataResult<>();
        result.setCode(NetWorkCode.FAIL.getCode());
        result.setMessage(th.getMessage());
        request.tokenResult.setValue(result);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        int i;
        int fahrenheitFlag;
        // subscribe ignores kind; the target must be a UteAtbSdkManager here.
        UteAtbSdkManager manager = (UteAtbSdkManager) this.target;
        AppConfigs appConfigs = AppConfigs.getInstance();
        DeviceConfig deviceConfig = DeviceConfig.getInstance();

        //用户的运动信息：身高、体重、体温，

        LoginBean.UserBean userBean = appConfigs.getUserBean();
        int planStep = userBean.getPlanStep();
        // A plan step of 0 is replaced by 8000 for the goal sent below.
        if (planStep == 0) {
            planStep = 8000;
        }
        int height = (int) userBean.getHeight();
        int weightKg = (int) userBean.getWeight();
        UserPhysicalInfo userPhysicalInfo = new UserPhysicalInfo();
        // A sex value of 0 maps to gender code 2 and any other value to 1.
        if (userBean.getSex() == 0) {
            i = 2;
        } else {
            i = 1;
        }
        userPhysicalInfo.setGender(i);
        // 23 stays as the age unless the birthday splits into exactly three dash-separated parts.
        // In that case a first part of N gives the current year minus N, ignoring the other parts.
        // A non-numeric first part makes parseInt throw NumberFormatException.
        userPhysicalInfo.setAge(23);
        String[] split = userBean.getBirthday().split("-");
        if (split.length == 3) {
            int parseInt = Integer.parseInt(split[0]);
            userPhysicalInfo.setAge(Calendar.getInstance().get(Calendar.YEAR) - parseInt);
        }
        userPhysicalInfo.setHeight(height);
        userPhysicalInfo.setWeight(weightKg);
        // Step lengths and maximal oxygen uptake are fixed values, not taken from the user; the
        // uptake time is the current time in whole seconds.
        userPhysicalInfo.setRunStepLength(80);
        userPhysicalInfo.setWalkStepLength(60);
        userPhysicalInfo.setMaximalOxygenUptake(30);
        userPhysicalInfo.setMaximalOxygenUptakeTime((int) (System.currentTimeMillis() / 1000));
        // The settings are sent in this order, and the first two responses are only logged, not
        // emitted.
        Response response = manager.uteBleConnection.setUserPhysicalInfo(userPhysicalInfo);
        StringBuilder message = new StringBuilder("setUserPhysicalInfo response =");
        message.append(com.blankj.utilcode.util.GsonUtils.toJson(response));
        LogUtils.e("UteAtbSdkManager", message.toString());
        MotionGoalConfig motionGoalConfig = new MotionGoalConfig();
        motionGoalConfig.setMotionType(1);
        motionGoalConfig.setGoalType(1);
        motionGoalConfig.setGoalDistance((int) userBean.getPlanDistance());
        motionGoalConfig.setGoalCalorie(userBean.getPlanCalories());
        motionGoalConfig.setGoalStep(planStep);
        Response response2 = manager.uteBleConnection.setMotionGoal(motionGoalConfig);
        StringBuilder message2 = new StringBuilder("setMotionGoal  response = ");
        message2.append(com.blankj.utilcode.util.GsonUtils.toJson(response2));
        LogUtils.e("UteAtbSdkManager", message2.toString());
        DeviceConfigType deviceConfigType = DeviceConfigType.TemperatureUnit;
        TemperatureUnit temperatureUnit = TemperatureUnit.FAHRENHEIT;
        // The flag is 1 only when the stored temperature-unit value equals the Fahrenheit unit
        // code, which is also the lookup's second argument; any other stored value gives 0.
        if (deviceConfig.getDeviceConfigInt(deviceConfigType, temperatureUnit.getUnit()) != temperatureUnit.getUnit()) {
            fahrenheitFlag = 0;
        } else {
            fahrenheitFlag = 1;
        }
        Response response3 = manager.uteBleConnection.setTemperatureUnit(fahrenheitFlag);
        StringBuilder message3 = new StringBuilder("setMotionGoal  response = ");
        message3.append(com.blankj.utilcode.util.GsonUtils.toJson(response3));
        LogUtils.e("UteAtbSdkManager", message3.toString());
        // Subscribers receive the temperature-unit response alone, then completion.
        emitter.onNext(response3);
        emitter.onComplete();
    }

    @Override
    public void accept(Object obj) {
        // Kinds 1 and 3 expect a Throwable, kind 2 a DataResult, and kind 4 and any other kind a
        // Long; a mismatched item throws ClassCastException.
        switch (this.kind) {
            case 1:
                getRegister((Throwable) obj);
                return;
            case 2:
                signIn((DataResult) obj);
                return;
            case 3:
                callOnFailureAdapter((Throwable) obj);
                return;
            case 4:
                logUpdateProgress((Long) obj);
                return;
            default:
                updateProgress((Long) obj);
                return;
        }
    }
}
