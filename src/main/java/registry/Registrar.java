package registry;

/** The publisher DataCollectionConfig keeps for announcing flag changes; no member is called yet. */
public interface Registrar {
}
