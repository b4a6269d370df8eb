/*
 * Holds a target and a kind that are fixed at construction; the class has no behaviour of its own.
 */
package custom;

/**
 * The birthday picker's custom-layout listener for the user-info screen ({@code kind} 2, target
 * the screen's ProfileState). The picker popup wires the layout's confirm and cancel buttons
 * itself, so this only carries the target it was built for.
 */
public final class PickerLayoutListener {
    public final Object target;
    public final int kind;

    public PickerLayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
