// Stand-in for the AdMob SDK's mediation adapter: only its class keys the network extras of a
// request.
package com.google.ads.mediation.admob;

public class AdMobAdapter
{
}
