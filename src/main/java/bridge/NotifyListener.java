/*
 * Set on each template by setNotifyState. ActTemplate's setContentView and notifyStartFinished
 * call it.
 */
package bridge;

/**
 * How a template reaches ActManager: it sets its content and, as the start template, says it is
 * finished.
 */
public interface NotifyListener {
    void onContentView(android.view.View contentView);
    void onContentLayout(int layoutRes);
    void onStartFinished();
}
