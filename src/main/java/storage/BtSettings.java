package storage;

/** The Bluetooth settings BtMacStore holds; its callers read nothing from it yet. */
public class BtSettings {
}
