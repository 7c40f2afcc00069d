// Stand-in for the Facebook Audience Network SDK (not served; an ad service): loads report no fill.
package com.facebook.ads;

public interface Ad {
}
