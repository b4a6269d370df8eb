/*
 * Mutable holder for a text whose prefix defaults to GTD.
 */
package app.model;

public final class TaggedText {
    public String prefix = "GTD";
    public String content;

    public TaggedText(String content) {
        this.content = content;
    }
}
