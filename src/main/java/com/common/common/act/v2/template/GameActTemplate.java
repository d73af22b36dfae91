/*
 * Defines the game-stage template, which is also a PluginHost, with no-op hooks that ActManager
 * calls.
 */
package com.common.common.act.v2.template;

import bridge.PluginHost;

public abstract class GameActTemplate extends ActTemplate implements PluginHost {
    public void preOnCreateBeforeSuper(android.os.Bundle savedInstanceState) { }
    public void preOnCreate(android.os.Bundle savedInstanceState) { }
    public void preInit() { }
}
