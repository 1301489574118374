// Stand-in for the 91 SDK's NdBuyInfo class, not the real SDK: what a payment is for.
package com.nd.commplatform.entry;

public class NdBuyInfo {
	String serial, productId, productName, payDescription;
	int productPrice, productOrginalPrice, count;

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductPrice(int productPrice) {
		this.productPrice = productPrice;
	}

	public int getProductPrice() {
		return productPrice;
	}

	public void setProductOrginalPrice(int productOrginalPrice) {
		this.productOrginalPrice = productOrginalPrice;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPayDescription(String payDescription) {
		this.payDescription = payDescription;
	}
}
