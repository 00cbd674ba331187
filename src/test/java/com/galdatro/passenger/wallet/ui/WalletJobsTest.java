/*
 * Robolectric test of the wallet. Opened from the drawer, it must be WalletActivity with a balance
 * of 0.00, and two taps on its switch must toast 开启 and then 关闭. The recharge screen must start
 * with 50元 checked, move to 100元 when the second button is tapped, clear that choice when the
 * custom amount field is tapped, and finish from its back control.
 */
package com.galdatro.passenger.wallet.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.wallet.Recharge.ui.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 25: the wallet from the drawer, its switch, and choosing a recharge amount. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends AppRun {

    @Test
    public void theDrawerOpensTheWalletAndRechargeSelectsAnAmount() throws Exception {
        Activity main = signIn(startApp(), "13800020301", "Passw0rd1");
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        run(300);
        Activity wallet = follow();
        assertTrue(wallet instanceof WalletActivity);
        assertEquals("0.00", ((TextView) wallet.findViewById(R.id.tv_wallet_balance)).getText().toString());

        click(wallet, R.id.switch_button);
        assertEquals("开启", ShadowToast.getTextOfLatestToast());
        click(wallet, R.id.switch_button);
        assertEquals("关闭", ShadowToast.getTextOfLatestToast());

        click(wallet, R.id.btn_recharge);
        Activity recharge = follow();
        assertTrue(recharge instanceof RechargeActivity);
        RadioGroup amounts = (RadioGroup) recharge.findViewById(R.id.rg_wallet_selectnumber);
        // getCheckedRadioButtonId gives -1 when nothing is checked, so findViewById would return
        // null and this check would fail.
        assertEquals("50元", ((RadioButton) recharge.findViewById(amounts.getCheckedRadioButtonId())).getText().toString());
        ((RadioButton) amounts.getChildAt(1)).performClick();
        run(300);
        assertEquals("100元", ((RadioButton) recharge.findViewById(amounts.getCheckedRadioButtonId())).getText().toString());
        click(recharge, R.id.et_wallet_input);
        // Tapping the input field must uncheck the preset, so a typed amount is not combined with
        // a checked button.
        assertFalse(((RadioButton) amounts.getChildAt(1)).isChecked());

        click(recharge, R.id.tv_rss_come_back);
        assertTrue(recharge.isFinishing());
    }
}
