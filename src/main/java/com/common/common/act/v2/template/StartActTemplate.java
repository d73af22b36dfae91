/*
 * Defines the start-stage template; once enableSoftFinish is called, finish no longer calls the
 * superclass finish.
 */
package com.common.common.act.v2.template;

import bridge.Finishable;

public abstract class StartActTemplate extends ActTemplate implements Finishable {
    private boolean softFinishAct = false;
    public void enableSoftFinish() { softFinishAct = true; }
    @Override
    public void finish() {if (!softFinishAct) super.finish();
    }
}
