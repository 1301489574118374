// Stand-in for the UC SDK's PaymentInfo class, not the real SDK: a payment to make.
package cn.uc.gamesdk.info;

public class PaymentInfo {
	private float amount;
	private String customInfo, roleId, roleName;

	public void setAllowContinuousPay(boolean allow) {
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public float getAmount() {
		return amount;
	}

	public void setCustomInfo(String customInfo) {
		this.customInfo = customInfo;
	}

	public String getCustomInfo() {
		return customInfo;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleName() {
		return roleName;
	}
}
