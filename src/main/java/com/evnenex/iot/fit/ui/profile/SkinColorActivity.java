/*
 * Skin-color step of the profile setup, built on data binding. initViewModel fetches the
 * activity-scoped NavBarState and UserInfoRequest and sets the nav title. getDataBindingConfig
 * binds the layout to navBarState and to a BindingHandler that exposes this activity. onCreate
 * looks up the four skin image views and observes userInfoRequest.infoResult. On each result it
 * closes the loading dialog, then opens MainActivity on success or shows the result's message as a
 * toast. userInfoRequest is assigned only in initViewModel, so that must have run before onCreate
 * reaches the observe call.
 */
package com.evnenex.iot.fit.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.SkinType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.UserInfoRequest;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.mvvm.architecture.data.response.DataResult;

import app.util.CustomToast;

public class SkinColorActivity extends EvnenexBaseActivity {
    public NavBarState navBarState;
    public UserInfoRequest userInfoRequest;

    public AppConfigs appConfigs = AppConfigs.getInstance( );
    {
        // Instance initializer: runs at construction, before the constructor body, and discards
        // the returned instance.
        DeviceConfig.getInstance ( );
    }
    /**
     * Selection state starts as nothing selected with skinType YELLOW.
     */
    public boolean selected = false;
    public SkinType skinType = SkinType.YELLOW;
    public ImageView skinOneView;
    public ImageView skinTwoView;
    public ImageView skinThreeView;
    public ImageView skinFourView;

    /**
     * Pairs BR.navBarState with the NavBarState view model, and binding variable 3 with a fresh
     * BindingHandler.
     */
    @Override
    public final DataBindingConfig getDataBindingConfig ( ) {
        // 8、3 为绑定变量 id
        return new DataBindingConfig( R.layout.activity_skin_color, BR.navBarState,navBarState )
                .addBindingParam ( 3,new BindingHandler( ) );
    }

    @Override
    public final void initViewModel ( ) {
        navBarState  = getActivityScopeViewModel ( NavBarState.class  );
        userInfoRequest = getActivityScopeViewModel(UserInfoRequest.class);
        // Sets the nav bar title from the mine_pim string, the same title the sex and
        // height/weight screens use.
        navBarState.title.set ( StringUtils.getString ( R.string.mine_pim, null ) );
    }

    @Override
    public final void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        skinOneView = findViewById ( R.id.iv_skin_one );
        skinTwoView = findViewById ( R.id.iv_skin_two );
        skinThreeView = findViewById ( R.id.iv_skin_three );
        skinFourView = findViewById ( R.id.iv_skin_four );
        // Tied to this activity's lifecycle, so the callback runs for each new infoResult value
        // only while the activity is active.
        userInfoRequest.infoResult.observe ( SkinColorActivity.this, new Observer<DataResult> ( ) {
            @Override
            public void onChanged ( DataResult userInfoRequestResult ) {
                // Dismissed before branching so the loading dialog closes on both success and
                // failure.
                disMissLoadingDialog ( );
                if ( userInfoRequestResult.isSuccess ( ) ) {
                    // Starts MainActivity without finishing this activity.
                    Intent intent = new Intent(SkinColorActivity.this,MainActivity.class);
                    startActivity ( intent );
                } else {
                    CustomToast.show (SkinColorActivity.this,userInfoRequestResult.getMessage ());
                }
            }
        } );
    }

    //绑定处理类
    public final class BindingHandler {
        /**
         * Gives the bound layout a handle to the outer activity and its public fields.
         */
        public final SkinColorActivity activity = SkinColorActivity.this;


    }

}
