// Stand-in for AMap's WalkRouteResult (the stand-in plans no walking routes): a type only.
package com.amap.api.services.route;

public class WalkRouteResult {
}
