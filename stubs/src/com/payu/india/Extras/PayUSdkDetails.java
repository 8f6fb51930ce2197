// Stand-in for the PayU SDK, written for this app: the app only creates it.
package com.payu.india.Extras;

public class PayUSdkDetails {
}
