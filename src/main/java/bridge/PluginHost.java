package bridge;

/**
 * The game side that SDK callbacks are handed to.
 */
public interface PluginHost {
}
