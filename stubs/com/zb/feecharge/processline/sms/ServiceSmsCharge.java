// Stand-in for the ZB fee charge SDK's ServiceSmsCharge class, not the real SDK: names the SMS charge.
package com.zb.feecharge.processline.sms;

public class ServiceSmsCharge {
}
