/*
 * Tests for the emergency contacts list, which each test reaches through contacts(), using its own
 * phone number. The add and modify screens are child screens: after they finish, back() hands
 * their result to the list screen and runs its looper. Only after that do the list's rows and tip
 * line show the change. Rows are read through the RecyclerView's laid-out children, and the tip
 * line gives the number of contacts that can still be added.
 */
package com.galdatro.passenger.contacts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 9: emergency contacts from a trip screen's safety dialog (list, dial, add, edit, remove). */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest extends AppRun {

    /** Signs in, orders a ride that a driver accepts and taps its screen's safety dialog's contacts button. */
    private static Activity contacts(String phone) throws Exception {
        Activity trip = orderMovedTo(phone, 2);
        click(trip, R.id.confirm_dianli);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contacts).performClick();
        // Lets the click's screen start before follow() picks it up.
        run(300);
        return follow();
    }

    /** Hands the result of a finished screen back to the screen that started it. */
    private static void back(Activity from, Activity to) throws Exception {
        assertTrue(from.isFinishing());
        // Robolectric does not deliver activity results by itself, so the finished screen's result
        // code and intent are passed to the caller by hand; the one-second run then lets the list
        // screen act on them.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        run(1000);
    }

    /** Adds a contact through the add row and AddrenActivity, and returns to the list. */
    private static void add(Activity contacts, String name, String phone) throws Exception {
        click(contacts, R.id.add_contancts);
        Activity add = follow();
        type(add, R.id.name_search, name);
        type(add, R.id.tel_search, phone);
        click(add, R.id.confirm);
        run(1000);
        // The success toast is checked before back() runs, while it is still the latest toast.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        back(add, contacts);
    }

    private static RecyclerView list(Activity contacts) {
        return (RecyclerView) contacts.findViewById(R.id.emergency_member);
    }

    private static String row(Activity contacts, int position, int id) {
        // getChildAt indexes laid-out child views, not adapter positions, so position matches a
        // contact only while the list has not scrolled.
        return ((TextView) list(contacts).getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void addDialEditAndRemoveAContact() throws Exception {
        Activity contacts = contacts("13800020001");
        // The tip counts down from 3 as contacts are added: 3 with none, 2 after one, 1 after two
        // (checked in the last test).
        assertEquals("最多添加3个联系人，您还可以添加3个人", ((TextView) contacts.findViewById(R.id.contacts_tip)).getText().toString());

        add(contacts, "王小明", "13912345678");
        assertEquals(1, list(contacts).getAdapter().getItemCount());
        assertEquals("王小明", row(contacts, 0, R.id.id_contacts_item_name));
        assertEquals("13912345678", row(contacts, 0, R.id.id_contacts_item_tel));
        assertEquals("最多添加3个联系人，您还可以添加2个人", ((TextView) contacts.findViewById(R.id.contacts_tip)).getText().toString());

        // Tapping a row itself starts a dial intent rather than a screen of the app, so the test
        // reads the next started intent instead of using follow().
        list(contacts).getChildAt(0).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());

        list(contacts).getChildAt(0).findViewById(R.id.id_contacts_modify).performClick();
        Activity modify = follow();
        assertEquals("王小明", ((TextView) modify.findViewById(R.id.name_xg_xiugai)).getText().toString());
        // The phone row is tapped before its field is typed into; the name stays as it was, and
        // the list still shows it afterwards.
        click(modify, R.id.tel_xg);
        type(modify, R.id.tel_xg_xiugai, "13987654321");
        click(modify, R.id.confirm);
        run(1000);
        // showedToast matches any toast shown with this text, not only the latest one.
        assertTrue(ShadowToast.showedToast("成功"));
        back(modify, contacts);
        assertEquals("王小明", row(contacts, 0, R.id.id_contacts_item_name));
        assertEquals("13987654321", row(contacts, 0, R.id.id_contacts_item_tel));

        list(contacts).getChildAt(0).findViewById(R.id.id_contacts_modify).performClick();
        modify = follow();
        // Removal goes through the same modify screen; afterwards the list is empty and the tip is
        // back to 3.
        click(modify, R.id.delete);
        run(1000);
        back(modify, contacts);
        assertEquals(0, list(contacts).getAdapter().getItemCount());
        assertEquals("最多添加3个联系人，您还可以添加3个人", ((TextView) contacts.findViewById(R.id.contacts_tip)).getText().toString());
    }

    @Test
    public void aNameIsRequiredAndChecked() throws Exception {
        Activity contacts = contacts("13800020002");
        click(contacts, R.id.add_contancts);
        Activity add = follow();
        type(add, R.id.tel_search, "13912345678");
        click(add, R.id.confirm);
        // With the name left empty, confirm stops at the first check.
        assertTrue(ShadowToast.showedToast("请填写姓名"));
        type(add, R.id.name_search, "a1");
        click(add, R.id.confirm);
        // The name "a1" fails the name check, which is a separate message from the empty-name
        // case.
        assertTrue(ShadowToast.showedToast("姓名格式错误"));
        run(500);
        // After waiting, the add screen is still open: a failed check does not close it.
        assertTrue(!add.isFinishing());
    }

    @Test
    public void theAddRowGoesAtThreeContacts() throws Exception {
        Activity contacts = contacts("13800020003");
        add(contacts, "王小明", "13912345671");
        add(contacts, "李小红", "13912345672");
        assertEquals("最多添加3个联系人，您还可以添加1个人", ((TextView) contacts.findViewById(R.id.contacts_tip)).getText().toString());
        add(contacts, "张小刚", "13912345673");
        assertEquals(3, list(contacts).getAdapter().getItemCount());
        // At three contacts the add row is hidden, so no fourth contact can be started.
        assertEquals(View.GONE, contacts.findViewById(R.id.add_contancts).getVisibility());
    }
}
