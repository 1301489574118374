// Stand-in for the EGame SDK's EgameFeeResultListener interface, not the real SDK: the answers of an SMS payment.
package cn.egame.terminal.smspay;

public interface EgameFeeResultListener {
	void egameFeeSucceed(String cpId, int fee, String orderId);

	void egameFeeFailed(int code);

	void egameFeeCancel();
}
