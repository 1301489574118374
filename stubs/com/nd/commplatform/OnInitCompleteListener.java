// Stand-in for the 91 SDK's OnInitCompleteListener class, not the real SDK: the answer of its init.
package com.nd.commplatform;

public abstract class OnInitCompleteListener {
	protected abstract void onComplete(int ndCode);
}
