/*
 * Observer whose behaviour depends on sign. For 0 and 1, handler is a one-argument function that
 * receives each value. Any other sign treats handler as SplashActivity and value as a DataResult
 * of EvnenexConfig.
 */
package callback

import androidx.lifecycle.Observer
import com.evnenex.datastore.data.bean.EvnenexConfig
import com.evnenex.iot.fit.ui.MainActivity
import com.evnenex.iot.fit.ui.PrivacyActivity
import com.evnenex.iot.fit.ui.SplashActivity
import com.evnenex.iot.fit.ui.account.LoginActivity
import com.blankj.utilcode.util.ActivityUtils
import com.mvvm.architecture.data.response.DataResult

class SwitchObserver(val handler: Any, val sign: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (sign) {
            0, 1 -> {
                // If handler or value is not the type that sign implies, the cast throws
                // ClassCastException.
                handler as ((Any?) -> Unit)
                handler(value)
            }

            else -> {
                // splash screen: open privacy, main or login page by the stored config
                handler as SplashActivity
                value as DataResult<EvnenexConfig>
                // isFirstUserApp is checked before isLogin, so a first use opens PrivacyActivity
                // even when logged in; every branch finishes the splash after starting the next
                // page.
                if (value.data.isFirstUserApp) {
                    ActivityUtils.startActivity(PrivacyActivity::class.java)
                    handler.finish()
                } else {
                    if (value.data.isLogin) {
                        ActivityUtils.startActivity(MainActivity::class.java)
                        handler.finish()
                    } else {
                        ActivityUtils.startActivity(LoginActivity::class.java)
                        handler.finish()
                    }
                }
            }
        }
    }
}
