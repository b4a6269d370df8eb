/*
 * Photo-source dialog styled with evnenex_dialog_bg and built from the dialog_take_photo layout.
 * The constructor wires three views. gotItTv only closes the dialog. takePhotoTv and
 * pickFromGalleryTv each call the matching PhotoActionListener method first and then close the
 * dialog, and both share one callback instance.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.NonNull;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;

public final class TakePhotoDialog extends Dialog {

    public interface PhotoActionListener {
        void onTakePhoto();

        void onPickFromGallery();
    }

    public TakePhotoDialog(@NonNull EvnenexBaseActivity context, @NonNull PhotoActionListener callback) {
        super(context, R.style.evnenex_dialog_bg);
        View v = this.getLayoutInflater().inflate(R.layout.dialog_take_photo, null);
        this.setContentView(v);
        v.findViewById(R.id.gotItTv).setOnClickListener(new CloseClickListener(this));
        v.findViewById(R.id.takePhotoTv).setOnClickListener(new TakePhotoClickListener(this, callback));
        v.findViewById(R.id.pickFromGalleryTv).setOnClickListener(new PickGalleryClickListener(this, callback));
    }
}
