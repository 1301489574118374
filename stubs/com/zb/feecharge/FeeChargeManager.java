// Stand-in for the ZB fee charge SDK's FeeChargeManager class, not the real SDK: charges the commit order later if StandIn.paid().
package com.zb.feecharge;

import android.app.Activity;
import android.content.Intent;

import com.zb.feecharge.observer.ProcessObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.StandIn;

public class FeeChargeManager {
	private static final FeeChargeManager instance = new FeeChargeManager();
	private final List<ProcessObserver> observers = new ArrayList<ProcessObserver>();
	private final Set<String> charged = new HashSet<String>();
	private String commitOrder;
	private long lastId;

	public static FeeChargeManager getInstance() {
		return instance;
	}

	public void Initialize(String a1, String a2, String imei, String imsi, String a5, String phoneType, String a7,
			String childChannel, String a9, String keyTelphone, String net, String commitOrder, String carrier,
			String mac, String tripartiteCode, String subChannelName) {
		this.commitOrder = commitOrder;
		StandIn.ask("FeeChargeManager.Initialize " + commitOrder + " " + net + " " + carrier);
	}

	public void registProcessObserver(ProcessObserver observer) {
		observers.add(observer);
	}

	private void tell(final int op, final Hashtable<String, String> table, final long id, final String msg) {
		StandIn.later(new Runnable() {
			public void run() {
				for (ProcessObserver o : new ArrayList<ProcessObserver>(observers))
					o.handleProcessMsg(op, table, id, msg);
			}
		});
	}

	public long Signin() {
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("fee_charge_check", charged.contains(commitOrder) ? "is_feecharge_already" : "not_feecharge");
		tell(2002, table, ++lastId, "signin " + commitOrder);
		return lastId;
	}

	public void feeCharge_CuccInit(Activity activity, String gameName) {
	}

	public Map<String, String> feeChargeOP(Activity activity, Class<?> charge, String payType) {
		long id = ++lastId;
		if (StandIn.paid()) {
			charged.add(commitOrder);
			Hashtable<String, String> table = new Hashtable<String, String>();
			table.put("order_id", commitOrder);
			tell(2002, table, id, "charged " + payType);
		} else {
			tell(2005, null, id, "fail");
		}
		Map<String, String> result = new HashMap<String, String>();
		result.put("resultType", "reqId");
		result.put("result", String.valueOf(id));
		return result;
	}

	public void feeCharge_TC_return(int requestCode, int resultCode, Intent data) {
		StandIn.ask("FeeChargeManager.TC_return " + requestCode + " " + resultCode);
	}
}
