/*
 * Implemented by HostActivity, so that ActTemplate.finish can close it through ActManager.
 */
package bridge;

public interface Finishable {
    void finish();
}
