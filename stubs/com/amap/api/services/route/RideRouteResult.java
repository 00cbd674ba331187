// Stand-in for AMap's RideRouteResult (the stand-in plans no cycling routes): a type only.
package com.amap.api.services.route;

public class RideRouteResult {
}
