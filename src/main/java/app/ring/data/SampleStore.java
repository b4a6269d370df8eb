/*
 * Process-wide shared list of samples, reached through the static instance.
 */
package app.ring.data;

import java.util.ArrayList;

public final class SampleStore {
    public static SampleStore instance = new SampleStore();

    public ArrayList samples = new ArrayList();
}
