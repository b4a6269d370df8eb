// Stand-in for the watch SDK's EffectiveStandingBean (vendor code not available): effective-standing
// samples for one date, like ActivityDurationBean.
package com.zaldevel.ble.bean;

import java.util.List;

public class EffectiveStandingBean extends BaseBean {
    public int effectiveStandingFrequency;
    public List<Integer> effectiveStandingData;
}
