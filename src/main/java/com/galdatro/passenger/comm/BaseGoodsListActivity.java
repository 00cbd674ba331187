/*
 * Adds nothing to BaseActivity and uses its raw type, so no presenter type is fixed.
 */
package com.galdatro.passenger.comm;

public class BaseGoodsListActivity extends BaseActivity {
}
