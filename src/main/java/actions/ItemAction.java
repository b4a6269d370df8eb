/*
 * Single-method callback interface that hands an implementation one untyped item to act on.
 */
package actions;

/**
 * An action run on one item.
 */
public interface ItemAction {

    void perform(Object item);
}
