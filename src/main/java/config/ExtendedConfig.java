package config;

/** The watch's external-flash report that the RCSP stack hands to its receivers; no member is read yet. */
public final class ExtendedConfig {
}
