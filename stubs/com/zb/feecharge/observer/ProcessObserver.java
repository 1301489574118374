// Stand-in for the ZB fee charge SDK's ProcessObserver interface, not the real SDK: told the answer of each request.
package com.zb.feecharge.observer;

import java.util.Hashtable;

public interface ProcessObserver {
	void handleProcessMsg(int op_id, Hashtable table, long reqId, String msg);
}
