// Stand-in for the watch SDK's DialStyleBean (vendor code not available): the screen display's dial
// style number (0 pointer, other values number).
package com.zaldevel.ble.bean;

import java.io.Serializable;

public class DialStyleBean implements Serializable {
    public int Style;

    public DialStyleBean(int style) {
        Style = style;
    }

    @Override
    public String toString() {
        return "DialStyleBean{Style=" + Style + "}";
    }
}
