/*
 * A Requester subclass that adds no fields or methods of its own.
 */
package com.evnenex.iot.fit.request;

import com.mvvm.architecture.domain.request.Requester;

public class AlarmRequest extends Requester {
}
