/*
 * The function name says which callback arrived. The payload is either a map of values or a list
 * of string maps.
 */
package com.common.game;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implemented by the game: SdkCallbackDispatcher hands it each SDK callback by its function name.
 */
public interface CommonCallbackHandler {
    void commonCallbackByMap(String function, HashMap<String, Object> map);
    void commonCallbackByList(String function, List<Map<String, String>> list);
}
