package storage;

/** The ring SDK's settings holder; its presence selects the 500 ms sync timeout. Callers read no member. */
public final class BtSettings {
}
