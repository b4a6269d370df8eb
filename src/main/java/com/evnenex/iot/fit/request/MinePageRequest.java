/*
 * A Requester with no state or behaviour beyond its superclass.
 */
package com.evnenex.iot.fit.request;

import com.mvvm.architecture.domain.request.Requester;

public class MinePageRequest extends Requester {

    public MinePageRequest() {

    }
}
