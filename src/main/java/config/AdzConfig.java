/*
 * Holds public mutable fields with no validation, and the tests set them right after construction.
 */
package config;

/**
 * An ad slot: its code and its type.
 */
public class AdzConfig {
    public String adzCode;
    public int adzType;
}
