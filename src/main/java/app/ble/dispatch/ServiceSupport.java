/*
 * Answers whether the watch offers a service from one shared static list of type codes.
 * getServiceTypes returns that live list itself, so whatever is added through it is what
 * querySupportService checks.
 */
package app.ble.dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The service types the watch offers, in the order it lists them; a service is asked for by
 * its type or by its place (from 1) in that list.
 */
public final class ServiceSupport {
    public static ServiceSupport instance;
    public static final List<Integer> serviceTypes = new ArrayList<>();

    public static List<Integer> getServiceTypes() {
        return serviceTypes;
    }

    /** 1 when the service is offered, else 0. */
    public static int querySupportService(int value, boolean byType) {
        if (byType) {
            return serviceTypes.contains(value) ? 1 : 0;
        }
        // By place, with three types stored, values 1 to 3 give 1 and 0 or 4 give 0; an empty list
        // always gives 0.
        return value >= 1 && value <= serviceTypes.size() ? 1 : 0;
    }
}
