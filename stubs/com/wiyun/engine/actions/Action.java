/* Stand-in for the WiEngine engine: a plain replacement with only the members this project calls. */
package com.wiyun.engine.actions;

import com.wiyun.engine.BaseObject;

/** An action is kept on the node that runs it; nothing animates it here. */
public class Action extends BaseObject {
}
