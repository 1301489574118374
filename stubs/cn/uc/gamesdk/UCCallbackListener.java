// Stand-in for the UC SDK's UCCallbackListener interface, not the real SDK: the answer of a UC call.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T data);
}
