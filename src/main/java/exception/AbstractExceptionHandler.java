/*
 * Abstract type joining superclass v0_2 and interface y_2, adding no members.
 */
package exception;

import app.coroutine.v0_2;
import app.coroutine.y_2;

public abstract class AbstractExceptionHandler extends v0_2 implements y_2 {
}
