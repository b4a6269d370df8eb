/*
 * A data requester that adds nothing to BaseDataRequest.
 */
package com.evnenex.iot.fit.request;

public class RunningRequest extends BaseDataRequest {
}
