// Stand-in for the Facebook Audience Network SDK (an ad service that cannot run here): an ad unit.
package com.facebook.ads;

public interface Ad {
}
