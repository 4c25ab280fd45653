// Stand-in for the Mobile Ads SDK's load error; with no ad server, no load fails.
package com.google.android.gms.ads;

public class LoadAdError {
}
