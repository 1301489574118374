// Stand-in for the Mogoo SDK's Mogoo class, not the real SDK: the concrete SDK class that getInstance makes.
package com.mogoo.mg;

import com.mogoo.appserver.MGBaseAbstract;

public class Mogoo extends MGBaseAbstract {
}
