/*
 * Input of IndexCommand, fixed at construction; there is no default constructor.
 */
package app.telvavio.settings.param;

import app.protocol.BaseParameter;

/** Index of 0xC3. */
public class IndexParam extends BaseParameter {
    public int index;

    public IndexParam(int index) {
        this.index = index;
    }
}
