/*
 * Routes three unrelated callbacks through one class, and each method casts target to the type it
 * needs. As an RxJava consumer it reports failures: index 0 wraps the throwable's message in a
 * DataResult with the FAIL code and posts it to the request's commitResult, while any other index
 * shows a download-error toast and makes the dialog's sync text clickable again. As an effect
 * callback it shows a bitmap in a dial activity, and as an IoT listener it hands each event to
 * ALiIOTKit.
 */
package app.request.handler;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;

import app.util.CustomToast;

import com.evnenex.datastore.data.bean.BaseBean;
import com.evnenex.datastore.data.enums.NetWorkCode;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;
import com.evnenex.iot.fit.widgets.WatchTransferDialog;
import com.mvvm.architecture.data.response.DataResult;
import com.yucheng.ycbtsdk.jl.ALiIOTKit;
import com.yucheng.ycbtsdk.jl.BtDataProcessor;
import com.zaldevel.ble.callback.EffectCallBack;

public final class FailureHandler implements io.reactivex.functions.Consumer, EffectCallBack, BtDataProcessor.OnIOTEventListener {

    public final int index;
    public final Object target;

    public FailureHandler(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
      // Only index 0 is treated as a request failure; every other value takes the dialog branch,
      // so target must be the type that the index implies.
      switch (index){
          case 0: {
              UserInfoRequest request = (UserInfoRequest) target;
              Throwable e = (Throwable) o;
              DataResult<BaseBean> result = new DataResult<>();
              result.setCode(NetWorkCode.FAIL.getCode());
              result.setMessage(e.getMessage());
              request.commitResult.setValue(result);
              return;
          }
          default:{
              WatchTransferDialog dialog = (WatchTransferDialog) target;
              CustomToast.show(dialog.context, dialog.context.getString(R.string.downError) + "---------");
              dialog.binding.syncText.setText(dialog.context.getString(R.string.syncWathch));
              dialog.binding.syncText.setClickable(true);
          }
      }
    }

    @Override
    public void onEffectBitmap(Bitmap bitmap) {
        ((CustomDialOneActivity) target).binding.dialImage.setImageBitmap(bitmap);
    }

    @Override
    public void onIotData(BluetoothDevice device, int key, byte[] value) {
        ALiIOTKit.handleIotData((ALiIOTKit) target, device,key, value);
    }
}
