// Stand-in for the UC SDK's UCFloatButtonCreateException class, not the real SDK: thrown when the float button cannot be made.
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}
