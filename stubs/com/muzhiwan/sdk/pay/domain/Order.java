// Stand-in for the Muzhiwan SDK's Order class, not the real SDK: what a payment is for.
package com.muzhiwan.sdk.pay.domain;

public class Order {
	private String productdesc, productname, extern, orderid;
	private int money;

	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public void setExtern(String extern) {
		this.extern = extern;
	}

	public void setMoney(int money) {
		this.money = money;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
}
