/*
 * Bare holder whose text is null until a caller sets it.
 */
package content;

/** A message payload of plain text. */
public final class TextPayload {
    public String text;
}
