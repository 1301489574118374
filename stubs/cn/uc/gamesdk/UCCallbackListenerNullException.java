// Stand-in for the UC SDK's UCCallbackListenerNullException class, not the real SDK: thrown for a missing listener.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
