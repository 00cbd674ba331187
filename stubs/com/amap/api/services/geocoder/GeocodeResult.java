// Stand-in for AMap's GeocodeResult (forward geocoding, which the app never requests): a type only.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
