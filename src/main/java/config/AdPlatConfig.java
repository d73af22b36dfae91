/*
 * Holds public mutable fields with no checks, and callers fill them directly after construction.
 */
package config;

/**
 * An ad platform in a slot: its id and its ids on the platform, comma-separated.
 */
public class AdPlatConfig {
    public int platId;
    public String adIdVals;
}
