package fly.fish.othersdk;

import android.content.Context;
import android.content.Intent;

public class EGameSDK {
	private static Intent myIntent;
	private static Context myContext;

	public EGameSDK() {
		throw new Error("Unresolved compilation problems: \n\tThe import cn.egame cannot be resolved\n\tThe import cn.egame cannot be resolved\n\tEgameFee cannot be resolved\n\tEgameFeeResultListener cannot be resolved to a type\n\tThe method egameFeeSucceed(String, int, String) of type new EgameFeeResultListener(){} must override or implement a supertype method\n\tThe method egameFeeFailed(int) of type new EgameFeeResultListener(){} must override or implement a supertype method\n\tThe method egameFeeCancel() of type new EgameFeeResultListener(){} must override or implement a supertype method\n");
	}

	/**
	 * 第三方SDK计费
	 * 
	 * @param context Activity
	 * @param intent 游戏Intent
	 * @param sdkParam CPID
	 * @param tradeNo 订单号
	 */
	public static void paySDK(final Context context, final Intent intent,
			String sdkParam, String tradeNo) {
		throw new Error("Unresolved compilation problems: \n\tEgameFee cannot be resolved\n\tEgameFeeResultListener cannot be resolved to a type\n\tThe method egameFeeSucceed(String, int, String) of type new EgameFeeResultListener(){} must override or implement a supertype method\n\tThe method egameFeeFailed(int) of type new EgameFeeResultListener(){} must override or implement a supertype method\n\tThe method egameFeeCancel() of type new EgameFeeResultListener(){} must override or implement a supertype method\n");
	}
}
